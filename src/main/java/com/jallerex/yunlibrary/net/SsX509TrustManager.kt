/*
 * Implements X509TrustManager by passing every client and server check, and the accepted-issuer
 * list, to the platform's default X509 trust manager, which is looked up once per instance.
 */
package com.jallerex.yunlibrary.net

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 证书校验交给系统默认的信任库（用于 Tls12SocketFactory 与 OkHttp 的 sslSocketFactory）。
 */
class SsX509TrustManager : X509TrustManager {
    /**
     * A factory of the default algorithm initialised with a null KeyStore uses the platform's
     * default CA certificates; first() throws NoSuchElementException if the factory yields no
     * X509TrustManager.
     */
    private val systemTrustManager: X509TrustManager = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers
        .filterIsInstance<X509TrustManager>()
        .first()

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // A CertificateException from the delegate propagates to the caller, which makes the TLS
        // handshake fail.
        systemTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = systemTrustManager.acceptedIssuers
}
