/*
 * Fixes the model type to BaseModel, so subclasses supply only a view binding.
 */
package com.jallerex.kelianmeng

import androidx.viewbinding.ViewBinding

@Suppress("MemberVisibilityCanBePrivate")
abstract class YdActivity2<VB : ViewBinding>: YdActivity<BaseModel, VB>() {
    @Suppress("UNCHECKED_CAST")
    override fun get_model() = BaseModel::class.java
}
