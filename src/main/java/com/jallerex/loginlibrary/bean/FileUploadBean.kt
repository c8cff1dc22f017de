/*
 * Upload response with one file's result in data or several in datas, each giving filesize, photo
 * and file_name.
 */
package com.jallerex.loginlibrary.bean

import com.jallerex.yunlibrary.base.BaseBean
import java.io.Serializable

class FileUploadBean : BaseBean(), Serializable {
    var data: DataBean? = null
    var datas: List<DataBean>? = null

    class DataBean : Serializable {
        var filesize: String? = null

        var photo: String? = null

        var file_name: String? = null
    }
}
