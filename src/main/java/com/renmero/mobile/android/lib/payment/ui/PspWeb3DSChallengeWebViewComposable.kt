/*
 * Shows a payment provider's challenge page in an Android WebView inside Compose. The view is
 * built once for each set of context and settings keys, using the caller's client. If building it
 * throws, the error is logged and the caller hears of it through onWebViewInitFailed instead of
 * the app crashing. One effect loads the url into each new view, and another tears the view down
 * when it leaves composition or is replaced.
 */
package com.renmero.mobile.android.lib.payment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import timber.log.Timber

@Composable
fun PspWeb3DSChallengeWebViewComposable(
    url: String,
    webViewClient: PspWebViewClient,
    modifier: Modifier = Modifier,
    isDomStorageEnabled: Boolean = false,
    additionalWebViewSecurity: Boolean = false,
    logPaymentRequests: Boolean,
    onWebViewInitFailed: () -> Unit = {},
) {
    val context = LocalContext.current
    // The url and the client are not keys, so a change to only those keeps the current view and
    // does not reload it.
    val webView = remember(context, isDomStorageEnabled, additionalWebViewSecurity, logPaymentRequests) {
        try {
            createWebView(
                context = context,
                webViewClient = webViewClient,
                isDomStorageEnabled = isDomStorageEnabled,
                additionalWebViewSecurity = additionalWebViewSecurity,
                logPaymentRequests = logPaymentRequests,
            )
        } catch (e: RuntimeException) {
            Timber.e(e, "WebView initialisation failed – likely Android 16 ResourcesImpl redirect bug")
            // Null marks a failed build, and the effects and the AndroidView below all branch on
            // it.
            null
        }
    }

    LaunchedEffect(webView) {
        if (webView == null) {
            onWebViewInitFailed()
            return@LaunchedEffect
        }
        webView.loadUrl(url)
    }

    DisposableEffect(webView) {
        onDispose {
            val wv = webView ?: return@onDispose
            wv.stopLoading()
            // Loading about:blank replaces the challenge page before the history is cleared and
            // the view is destroyed.
            wv.loadUrl("about:blank")
            wv.clearHistory()
            wv.removeAllViews()
            wv.destroy()
        }
    }

    if (webView != null) {
        // The factory returns the remembered instance, so the view shown here is the same one the
        // effects load and destroy.
        AndroidView(
            modifier = modifier.fillMaxSize(),
            factory = { webView },
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(
    context: Context,
    webViewClient: PspWebViewClient,
    isDomStorageEnabled: Boolean,
    additionalWebViewSecurity: Boolean,
    logPaymentRequests: Boolean,
): WebView =
    WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        setWebViewClient(webViewClient)
        if (logPaymentRequests) {
            // Request logging is attached only when the caller asks for it.
            WebViewPaymentSupport.logPaymentRequestSupport(this)
        }
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = isDomStorageEnabled
            // Hardening is opt-in: without the flag, file access, content access and safe browsing
            // stay at WebView defaults.
            if (additionalWebViewSecurity) {
                allowFileAccess = false
                allowContentAccess = false
                safeBrowsingEnabled = true
            }
        }
        webChromeClient = WebChromeClient()
    }
