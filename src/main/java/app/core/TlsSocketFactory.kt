/*
 * Creates sockets through a TLS context built with default managers, then resets each SSL socket's
 * enabled protocols. Every createSocket overload delegates to that context's factory and sends the
 * result through the same extension, so all creation paths get the same protocol list. Cipher
 * suite queries go straight to the delegate.
 */
package app.core

import com.braze.support.SdkLogger.Priority.V
import com.braze.support.SdkLogger.brazelog
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * A [SSLSocketFactory] that wraps the default TLS socket factory and disables SSLv3
 * on the sockets it creates.
 */
private class TlsSocketFactory : SSLSocketFactory() {
  /**
   * init(null, null, null) makes the context use the default key managers, trust managers and
   * random source, once per factory.
   */
  private val delegate: SSLSocketFactory = SSLContext.getInstance("TLS")
    .apply { init(null, null, null) }
    .socketFactory

  private fun Socket.enableSupportedProtocols(): Socket {
    // Sockets that are not SSLSocket are returned untouched.
    if (this is SSLSocket) {
      // The enabled list becomes every supported protocol except SSLv3, so supported [SSLv3,
      // TLSv1.2, TLSv1.3] becomes [TLSv1.2, TLSv1.3], even if some were off by default.
      val supportedProtocols = supportedProtocols.filter { it != "SSLv3" }

      this@TlsSocketFactory.brazelog(V) { "Enabling SSL protocols: $supportedProtocols" }
      enabledProtocols = supportedProtocols.toTypedArray()
    }
    return this
  }

  override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

  override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

  override fun createSocket(
    socket: Socket,
    host: String,
    port: Int,
    autoClose: Boolean
  ): Socket = delegate.createSocket(socket, host, port, autoClose).enableSupportedProtocols()

  override fun createSocket(): Socket = delegate.createSocket().enableSupportedProtocols()

  override fun createSocket(host: String, port: Int): Socket =
    delegate.createSocket(host, port).enableSupportedProtocols()

  override fun createSocket(
    host: String,
    port: Int,
    localHost: InetAddress,
    localPort: Int
  ): Socket = delegate.createSocket(host, port, localHost, localPort).enableSupportedProtocols()

  override fun createSocket(
    host: InetAddress,
    port: Int
  ): Socket = delegate.createSocket(host, port).enableSupportedProtocols()

  override fun createSocket(
    address: InetAddress,
    port: Int,
    localAddress: InetAddress,
    localPort: Int
  ): Socket =
    delegate.createSocket(address, port, localAddress, localPort).enableSupportedProtocols()
}
