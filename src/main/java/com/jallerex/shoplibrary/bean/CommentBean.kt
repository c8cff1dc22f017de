/*
 * Holds a list of product comments as Serializable DataBean items; GoodsCommentAdapter binds them,
 * and GoodsBean keeps them as commentList.
 */
package com.jallerex.shoplibrary.bean

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 商品评价
 */
class CommentBean : BaseBean() {
    var datas: List<DataBean>? = null

    class DataBean : Serializable {
        var commentId: String? = null
        var nickname: String? = null
        var headPic: String? = null
        /** 1-5 星 */
        var goodsRank: Int? = null
        var content: String? = null
        var specKeyName: String? = null
        var imgs: List<String>? = null
        var createTime: String? = null
    }
}
