/*
 * Holds a comment-list response, either as one DataBean or as a list, where each comment may carry
 * nested replies.
 */
package com.jallerex.kelianmeng.news

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class NewsCommentEntity : BaseBean(), Serializable {
    var data: DataBean? = null
    var dideoId = 0
    var datas: List<DataBean>? = null

    class DataBean : Serializable {
        var commentId = 0
        var content: String? = null
        var createTime: String? = null
        var fid = 0
        var headPic: String? = null
        var likeNumber = 0
        var likeType = 0
        var nickname: String? = null
        var userId: String? = null
        var username: String? = null
        /**
         * Replies to this comment; the article screen shows only the first one until the list is
         * expanded.
         */
        var children: List<DataBean>? = null
    }
}
