/*
 * Builds one shared Retrofit instance over an OkHttp client that adds device and token headers,
 * folds every query parameter into a single encrypted data parameter, logs bodies in debug mode,
 * caches on disk and opens TLS 1.2 sockets. Callers get the manager through instance, which the
 * nested holder object creates once. They then call create for each API interface, and the first
 * call builds the client. Two further interceptors handle caching: one rewrites a marked request's
 * cache policy, and the other copies the request's Cache-Control header onto the response.
 */
package com.jallerex.yunlibrary.net

import android.content.Context
import android.text.TextUtils
import com.jallerex.yunlibrary.base.BaseApplication
import com.jallerex.yunlibrary.change.AccountInfo
import com.jallerex.yunlibrary.change.ApiDefine
import com.jallerex.yunlibrary.tools.EncryptUtils
import com.jallerex.yunlibrary.tools.JsonUtil
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.tools.SignUtil
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.utils.Constants
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {
    /**
     * Stays null until the first create call. After that, every call reuses this Retrofit, so the
     * client, the cache and the base URL read from ApiDefine are fixed from then on.
     */
    private var retrofit: Retrofit? = null

    fun <T> create(serviceClass: Class<T>): T {
        if (retrofit == null) {
            val tm: Array<TrustManager> = arrayOf(SsX509TrustManager())
            val random: SecureRandom = SecureRandom()
            // Null key managers mean no client certificate is offered. The same trust manager goes
            // into the socket factory and, cast, into OkHttp, so both use one certificate check.
            val factory = Tls12SocketFactory(null, tm, random)
            // Interceptors run in the order they are added. Headers and encryption are applied
            // first, so the logger sees the final encrypted URL. The context!! below throws if
            // BaseApplication.context is not set yet.
            val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .cache(createCacheFile(BaseApplication.context!!))
                .addInterceptor(UserAgentInterceptor())
                .addInterceptor(LogCatInterceptor())
                .sslSocketFactory(
                    factory,
                    tm[0] as X509TrustManager
                )
            val client: OkHttpClient = builder.build()
            val builder1 = Retrofit.Builder()
                    builder1.baseUrl(ApiDefine.getBaseUrl()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(client)
            retrofit = builder1.build()
        }
        // Retrofit returns a proxy implementing serviceClass; the cast only satisfies the generic
        // return type.
        @Suppress("UNCHECKED_CAST")
        return retrofit?.create(serviceClass) as T
    }

    private fun createCacheFile(context: Context?): Cache {
        val file = File(ToolUtils.cachePath(context), "okhttpcache")
        // 1024 * 1024 * 10 = 10,485,760 bytes, stored in an okhttpcache folder under the app cache
        // path.
        return Cache(file, 1024 * 1024 * 10)
    }

    companion object {
        val instance: RetrofitManager
            get() = InnerManager.manager
    }

    /**
     * The singleton lives in a nested object, so it is built only when instance is first read, and
     * class loading makes exactly one.
     */
    private object InnerManager {
        val manager: RetrofitManager = RetrofitManager()
    }


    class LogCatInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // A logger is built per request, so the debug flag is read again each time. At NONE
            // the request passes through without logging.
            val loggingInterceptor = HttpLoggingInterceptor()
                    .setLevel(if (AccountInfo.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
            return loggingInterceptor.intercept(chain)
        }
    }

    class UserAgentInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest: Request = chain.request()
            // The fallback to jallerex applies both when no token is stored and when the stored
            // token is empty.
            var token = SpUtils.getInstance().getString(Constants.Token, "jallerex")
            if (TextUtils.isEmpty(token))  token = "jallerex"
            val requestBuilder: Request.Builder = originalRequest.newBuilder()
                .header("Device", "1")
                .header("Timestamp", (System.currentTimeMillis() / 1000).toString())
                .header("Banben", BaseApplication.VerName)
                .header("Token", token)
                .header("Deviceid", "${SignUtil.getDeviceId(BaseApplication.context!!)}")

            val url: HttpUrl.Builder? = originalRequest.url.newBuilder()
            val fullUrl: HttpUrl = url!!.build()

            // Move all query parameters into one encrypted "data" parameter
            val names: Set<String> = fullUrl.queryParameterNames
            // Example: ?page=2&size=10 becomes the JSON of page and size as string values. That
            // JSON is encrypted, Base64 encoded, URL-encoded and sent as ?data=...
            val map: MutableMap<String,String> = HashMap()
            for (name in names) {
                // queryParameter returns only the first value of a repeated name. A parameter with
                // no value gives null, which toString turns into the text null.
                val value: String = fullUrl.queryParameter(name).toString()
                map[name] = value
            }
            // The names are removed from the builder, while fullUrl stays an unchanged snapshot
            // that was read above.
            for (name in map.keys) {
                url.removeAllEncodedQueryParameters(name)
            }
            // Even with no query parameters, a data parameter is still added.
            val json: String = JsonUtil.parseMapToJson(map)
            LogUtil.e("加密前"+fullUrl.encodedPath+","+json)
            // The text is escaped here and then added as already encoded, so characters such as +
            // and / in the Base64 output reach the server escaped.
            val encode: String = URLEncoder.encode(EncryptUtils.encryptToBase64(json), "UTF-8")
            url.addEncodedQueryParameter("data", encode)
            requestBuilder.url(url.build())
            val newRequest: Request = requestBuilder.build()

            return chain.proceed(newRequest)
        }

    }
    class CacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // A request with a non-empty cache header gets max-age and max-stale of 1000 seconds
            // and loses that marker header. Any other request is rebuilt unchanged.
            var request = chain.request()
            //移除请求头的标签
            if (!TextUtils.isEmpty(request.header("cache"))) {
                //重新定义缓存策略
                val cacheControl = CacheControl.Builder()
                        .maxStale(1000, TimeUnit.SECONDS)
                        .maxAge(1000, TimeUnit.SECONDS)
                        .build()
                //添加缓存策略，移除缓存标志
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .removeHeader("cache")
                        .build()
            } else {
                request = request.newBuilder()
                        .build()
            }
            return chain.proceed(request)
        }
    }

    class NetCacheInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Runs after the call returns. When the request set Cache-Control, that value replaces
            // the server's header on the response; otherwise the response is returned as it came.
            var response = chain.proceed(request)
            //取出刚刚插入的标签
            if (!TextUtils.isEmpty(request.header("Cache-Control"))) {
                //将带缓存的标签在插入，用于判断是否需要缓存
                response =
                        response.newBuilder().header("Cache-Control", request.header("Cache-Control").toString()).build()
            }
            return response
        }
    }
}
