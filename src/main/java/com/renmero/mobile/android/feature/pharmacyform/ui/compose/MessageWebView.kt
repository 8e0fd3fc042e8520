/*
 * Hosts the form page in a WebView and passes its script messages and load state to a
 * PharmacyFormCallbacks listener. Construction applies the settings and installs a client that
 * turns page start, page finish and load failures into listener calls. loadPage registers the
 * "webViewParent" message bridge for the given origins before it loads the url. The reply proxy
 * from the latest incoming message is what postMessage uses, so nothing can reach the page until
 * it has sent a message first. messageListener is state shared by all callbacks, and detaching
 * clears it when autoCleanUp is set.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.compose

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint

internal class MessageWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    /**
     * Reply proxy from the most recent incoming web message; it stays null until the page posts
     * one, and postMessage drops messages while it is null.
     */
    private var jsBridge: JavaScriptReplyProxy? = null
    /**
     * When true, onDetachedFromWindow clears messageListener; loadPage overwrites it with its
     * actionMarkerId argument on every call.
     */
    var autoCleanUp = true

    var messageListener: PharmacyFormCallbacks? = null

    init {
        configureSettings()
        setupWebViewClient()
    }

    /**
     * Only pages whose origin matches allowedOriginRules get the "webViewParent" object and can
     * send messages through it.
     */
    private fun setupMessageListener(allowedOriginRules: Set<String>) {
        // Without message listener support, report the installed WebView version instead
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            val packageInfo = WebViewCompat.getCurrentWebViewPackage(context)
            // If the package info or its version name is missing, "-" is reported instead.
            messageListener?.onEvent(WebViewEvent.NotSupportedWebView(packageInfo?.versionName ?: "-"))
            return
        }

        // Removing any earlier registration first lets loadPage run again with new origin rules
        // under the same object name.
        WebViewCompat.removeWebMessageListener(this, "webViewParent")

        WebViewCompat.addWebMessageListener(
            this,
            "webViewParent",
            allowedOriginRules,
        ) { _, message, _, _, replyProxy ->
            jsBridge = replyProxy
            // Messages without string data are ignored, but their reply proxy has already been
            // kept for postMessage.
            val data = message.data ?: return@addWebMessageListener
            dispatchMessage(data)
        }
    }

    private fun configureSettings() {
        settings.apply {
            // Cached resources are used even when expired; the network is used only when nothing
            // is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
        }
    }

    fun clearMessageListener() {
        messageListener = null
    }

    private fun dispatchMessage(message: String) {
        messageListener?.onTextChanged(message)
    }

    fun dispatchLoadError(loadError: WebViewEvent.LoadError) {
        messageListener?.onEvent(loadError)
    }

    fun postMessage(message: String) {
        jsBridge?.postMessage(message)
    }

    /**
     * The bridge is registered before loadUrl so that the page being loaded receives it.
     */
    fun loadPage(url: String, allowedOriginRules: Set<String>, actionMarkerId: Boolean) {
        setupMessageListener(allowedOriginRules = allowedOriginRules)
        autoCleanUp = actionMarkerId
        loadUrl(url)
    }

    private fun setupWebViewClient() {
        webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    messageListener?.onConfirm()
                }

                // Each page start is reported to the listener as onCancel, and each page finish is
                // reported as onConfirm.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // The instrumentation entrypoint is told about the page start before the
                    // listener is.
                    WebViewClientBytecodeEntrypoint.onPageStarted(url)
                    messageListener?.onCancel()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    dispatchLoadError(
                        WebViewEvent.LoadError(
                            url = request?.url.toString(),
                            isFromMainFrame = request?.isForMainFrame,
                            errorCode = error?.errorCode,
                            errorDescription = error?.description.toString(),
                        ),
                    )
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?,
                ) {
                    dispatchLoadError(
                        WebViewEvent.LoadError(
                            url = request?.url.toString(),
                            isFromMainFrame = request?.isForMainFrame,
                            errorCode = errorResponse?.statusCode,
                            errorDescription = errorResponse?.reasonPhrase,
                        ),
                    )
                }

                // SSL failures are reported in the same LoadError shape, with isFromMainFrame left
                // null.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    dispatchLoadError(
                        WebViewEvent.LoadError(
                            url = error?.url,
                            errorCode = error?.primaryError,
                            errorDescription = error?.toString(),
                        ),
                    )
                    // Cancelling rejects the certificate, so the page load stops instead of going
                    // ahead.
                    handler?.cancel()
                }
            }
    }

    override fun onDetachedFromWindow() {
        // With autoCleanUp off, the listener survives detaching and must be cleared through
        // clearMessageListener.
        if (autoCleanUp) {
            messageListener = null
        }
        super.onDetachedFromWindow()
    }
}
