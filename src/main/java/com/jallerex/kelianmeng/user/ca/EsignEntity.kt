package com.jallerex.kelianmeng.user.ca

/**
 * The e-signature service's reply: code 0 is a passed check, anything else carries the reason in
 * message.
 */
class EsignEntity {
    var code: Int = -1
    var message: String? = null
}
