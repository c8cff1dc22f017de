/*
 * Encrypts a request string with the AES settings from AccountInfo and returns Base64 text,
 * building a new Cipher on every call.
 */
package com.jallerex.yunlibrary.tools

import android.util.Base64
import com.jallerex.yunlibrary.change.AccountInfo
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 请求参数加密：AES/CBC/PKCS5Padding，密钥与偏移量为 AccountInfo.AES_KEY / AES_IV（UTF-8，各 16 字节），
 * 密文再做 Base64（NO_WRAP，标准字母表带补位）。
 */
object EncryptUtils {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    @JvmStatic
    fun encryptToBase64(data: String): String {
        // A Cipher keeps state between init and doFinal, so a fresh one per call means none is
        // shared across threads.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // init throws if the key's UTF-8 bytes are not a valid AES key length or the IV is not 16
        // bytes.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(AccountInfo.AES_KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(AccountInfo.AES_IV.toByteArray(Charsets.UTF_8))
        )
        // Padding always adds 1 to 16 bytes, so a 20-byte input becomes 32 bytes (44 Base64
        // characters), and an empty string still gives 16 bytes.
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
