/*
 * Keeps the WebView from navigating on its own: every link the page tries to follow returns true,
 * and most are handed to another app through an intent chosen by the link's scheme. mailto opens a
 * compose intent and tel opens the dialer. http, https and any other scheme open a view intent,
 * while file and content links are logged and dropped. Page-start and page-finish events still
 * reach the base class, and the start URL goes to the Embrace entry point; the optional callback
 * runs when a page finishes.
 */
package com.renmero.mobile.android.core.common.webview

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.ACTION_VIEW
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint
import timber.log.Timber

/**
 * client that delegates link clicks in the web content to the appropriate apps, most commonly
 * web browser
 */
class ExternalLinkWebViewClient(
    private val context: Context,
    private val onPageFinishedCallback: (() -> Unit)? = null,
) : WebViewClient() {

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        WebViewClientBytecodeEntrypoint.onPageStarted(url)
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        // Runs after the base class on each finished page; with a null callback nothing extra
        // happens.
        onPageFinishedCallback?.invoke()
    }

    @SuppressWarnings("ReturnCount")
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        when (uri?.scheme) {
            "mailto" -> {
                Timber.i("Following email link: $uri")
                openExternally(Intent(ACTION_SENDTO, uri))
                return true
            }

            "tel" -> {
                Timber.i("Following phone link: $uri")
                openExternally(Intent(ACTION_DIAL, uri))
                return true
            }

            "http", "https" -> {
                Timber.i("Following web link: $uri")
                openExternally(Intent(ACTION_VIEW, uri))
                return true
            }

            "file", "content" -> {
                // Returning true without starting an intent means these local URIs are neither
                // loaded in the WebView nor opened in another app.
                Timber.w("Possible attack attempt from web content: scheme=${uri?.scheme}")
                return true
            }
        }
        Timber.i("Following link for custom scheme: $uri")
        openExternally(Intent(ACTION_VIEW, uri))
        return true
    }

    private fun openExternally(intent: Intent) {
        when {
            // Checking for a handling activity first means a scheme no installed app claims is
            // only logged, instead of startActivity throwing ActivityNotFoundException.
            intent.resolveActivity(context.packageManager) != null -> {
                context.startActivity(intent)
            }
            else -> {
                Timber.e("Cannot handle scheme: ${intent.data?.scheme}")
            }
        }
    }
}
