package com.jallerex.yunlibrary.tools

/**
 * EventBus 消息，如 "login"、"logout"、"cart"
 */
class MessageEvent(@JvmField val message: String) {
    // A plain field plus this function serve both the property form and getMessage().
    fun getMessage(): String = message
}
