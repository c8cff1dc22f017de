package com.jallerex.kelianmeng.user.share

import com.jallerex.loginlibrary.bean.UserBean
import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

/**
 * 邀请好友：二维码图片、说明、规则与已邀请的好友
 */
class FriendInviteEntity : BaseBean(), Serializable {
    var data: DataBean? = null

    class DataBean : Serializable {
        var image: String? = null
        var introduce: String? = null
        var content: String? = null
        var inviteFriendsDtoList: List<UserBean.DataBean>? = null
    }
}
