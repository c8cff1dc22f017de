/*
 * Models message responses: a record list for list requests and one record for detail requests,
 * both filled by the notification model's calls.
 */
package com.jallerex.kelianmeng.notification

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 消息
 */
class MessageEntity : BaseBean(), Serializable {
    val datas: List<DataBean>? = null
    var data: DataBean? = null

    class DataBean :Serializable{
        var url: String? = null
        var isRead = 0
        var type = 0
        var createTime: String? = null
        var noticeTitle: String? = null
        var messageType = 0
        var messageId: String? = null
        var noticeId = 0
        /**
         * Holds HTML, which the detail screen renders as formatted text.
         */
        var noticeContent: String? = null
    }
}
