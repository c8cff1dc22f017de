/*
 * Describes the body that news requests return, read with Gson: list calls fill datas, detail
 * calls fill data, and each InfoData holds one item's fields.
 */
package com.jallerex.kelianmeng.news

import com.google.gson.annotations.SerializedName
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class NewsEntity: BaseBean(), Serializable {
    class InfoData: Serializable {
        var headPic: String? = null
        var dideoId = 0
        var type = 0 //1=视频
        /**
         * Gson fills title from either of the two listed keys, and nickName below works the same
         * way.
         */
        @SerializedName(value = "title", alternate = ["tltle"])
        var title: String? = null
        var collectionType = 0
        var commentsNumber = 0
        var content: String? = null
        var createTime: String? = null
        var likeNumber = 0
        var img: String? = null
        var imgHeight = 0f
        var imgWidth = 1f
        var url: String? = null
        var likeType = 0
        @SerializedName(value = "nickName", alternate = ["nickname"])
        var nickName: String? = null
    }
    var datas: List<InfoData>? = null
    var data: InfoData? = null
}
