/*
 * Fragment base for screens that use the plain BaseModel as their shared model.
 */
package com.jallerex.kelianmeng

import androidx.viewbinding.ViewBinding

abstract class YdFragment2<VB: ViewBinding> : YdFragment<BaseModel, VB>() {

    override fun get_model(): Class<BaseModel> {
        return BaseModel::class.java
    }

}
