/*
 * Holds the category reply as a list of top-level DataBean items. Their children are ChildrenBean
 * items, which nest ChildrenBean again for a further level; children stays null where a category
 * has no deeper level.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 商品分类（平台分类三级，店铺分类两级）
 */
class CategoryBean : BaseBean() {
    var datas: List<DataBean>? = null

    class DataBean : Serializable {
        var categoryId: Int? = null
        var categoryName: String? = null
        var categoryImg: String? = null
        var children: List<ChildrenBean>? = null

        class ChildrenBean : Serializable {
            var categoryId: Int? = null
            var categoryName: String? = null
            var categoryImg: String? = null
            /** 下一级分类（平台分类的第三级） */
            var children: List<ChildrenBean>? = null
        }
    }
}
