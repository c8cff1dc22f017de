package com.jallerex.kelianmeng.user.ca

import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Plain HTTP to the e-signature service (its own signed headers, not the app server's client).
 */
object EsignHttpHelper {
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /** POSTs [json] with [headers] and returns the reply body as text, whatever its status. */
    fun sendPOST(url: String, json: String, headers: Map<String, String>, charset: String): String {
        val body = json.toByteArray(Charset.forName(charset))
            .toRequestBody(headers["Content-Type"]?.toMediaTypeOrNull())
        val builder = Request.Builder().url(url).post(body)
        headers.forEach { (name, value) -> builder.header(name, value) }
        client.newCall(builder.build()).execute().use { return it.body?.string() ?: "" }
    }
}
