/*
 * Gson-mapped shapes for machine responses. Each BaseBean subclass wraps a single data item or a
 * datas list, and the plain nested classes are the payloads. All are Serializable so they can
 * travel in intent extras, as ManageData does into MachineChooseActivity.
 */
package com.jallerex.kelianmeng.machine

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class MachineEntity : BaseBean(), Serializable {

    var data: DataBean? = null
    var datas: List<DataBean?>? = null

    class DataBean : Serializable {
        var goodsName: String? = null
        /**
         * MachineChooseModel uses code as the selection key, while myGoodsId is the value returned
         * to the caller.
         */
        var code: String? = null
        var myGoodsId = 0

    }

    class Choose : BaseBean(), Serializable {
        var data: ChooseData? = null
    }

    class ChooseData : Serializable {
        var goodsName: String? = null
        var goodsId = 0
        var orderIntegralId = 0

        /**
         * Gson fills this from either "goodsNumber" or "number" in the JSON.
         */
        @SerializedName(value = "goodsNumber", alternate = ["number"])
        var goodsNumber = 0      // 机具总数
        var goodsNum = 0         // 机具数
        var goodsCodes: MutableList<DataBean>? = null
    }

    class Manage : BaseBean(), Serializable {
        var data: ManageData? = null
    }

    class ManageData : Serializable {
        var myGoodsList: MutableList<ChooseData?>? = null
        var myGoodsNum = 0         // 机具数量
        var myGoodsUnboundNum = 0 // 未绑定机具数量
    }

    class Filtrate : BaseBean(), Serializable {
        var datas: MutableList<FiltrateCate?>? = null
        var data: FiltrateCate? = null
    }

    class FiltrateCate : Serializable {
        /**
         * The name keeps this default when the JSON omits it, because Gson builds the object
         * through its no-arg constructor.
         */
        var cateName = "全部"        // 分类名称
        var cateId = 0
        var categoryNameDtoList: MutableList<FiltrateGoods?>? = null
    }

    class FiltrateGoodsEntity : BaseBean(), Serializable {
        var datas: MutableList<FiltrateGoods?>? = null
    }

    class FiltrateGoods : Serializable {
        var categoryId = 0
        var goodsName: String? = null
        var goodsId = 0
    }
}
