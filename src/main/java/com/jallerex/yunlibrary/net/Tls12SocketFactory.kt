/*
 * Wraps an SSLContext made for TLSv1.2 as an SSLSocketFactory. Every createSocket overload narrows
 * the new socket's enabled protocols to TLSv1.2 alone. The key managers, trust managers and random
 * source given to the constructor go straight into that context, so certificate checks depend on
 * the passed trust managers. The cipher suite getters delegate to the context's own factory.
 */
package com.jallerex.yunlibrary.net

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.SecureRandom
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

class Tls12SocketFactory(km: Array<KeyManager>?, tm: Array<TrustManager>, sr: SecureRandom):SSLSocketFactory() {
    /**
     * Creates every socket; the cipher suite getters read the factory cached from it.
     */
    private val context: SSLContext
    private val internalSSLSocketFactory: SSLSocketFactory

    override fun getDefaultCipherSuites(): Array<String> {
        return internalSSLSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return internalSSLSocketFactory.supportedCipherSuites
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // This overload wraps a plain socket that is already connected. Setting enabledProtocols
        // replaces the whole list, so a server without TLS 1.2 fails the handshake.
        return (context.socketFactory.createSocket(s, host, port, autoClose) as SSLSocket).apply {
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(host: String, port: Int): Socket {
        return (context.socketFactory.createSocket(host, port) as SSLSocket).apply {
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }



    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket {
        return (context.socketFactory.createSocket(host, port, localHost, localPort) as SSLSocket).apply {
            enabledProtocols =  arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        return (context.socketFactory.createSocket(host, port) as SSLSocket).apply {
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket {
        return (context.socketFactory.createSocket(address, port, localAddress, localPort) as SSLSocket).apply {
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }

    /**
     * km may be null. getInstance throws NoSuchAlgorithmException when the platform has no TLSv1.2
     * provider, so construction fails before any socket is made.
     */
    init {
        context = SSLContext.getInstance("TLSv1.2")
        context.init(km, tm, sr)
        internalSSLSocketFactory = context.socketFactory
    }
}
