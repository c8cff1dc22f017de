package com.jallerex.server

import com.jallerex.yunlibrary.change.AccountInfo
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The server side of EncryptUtils: opens the `data` parameter with the same AES settings (AccountInfo). */
object ServerCipher {
    fun decrypt(base64: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AccountInfo.AES_KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(AccountInfo.AES_IV.toByteArray(Charsets.UTF_8)))
        return cipher.doFinal(java.util.Base64.getDecoder().decode(base64)).toString(Charsets.UTF_8)
    }
}
