/*
 * Watches WebView navigation for one exact redirect URL and reports page loads and that redirect
 * through callbacks supplied by the hosting activity.
 */
package com.renmero.mobile.android.feature.contactdetails.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ExternalContactWebViewClient(
    private val redirectUrl: String,
    private val onRedirect: () -> Unit,
    private val onLoadAction: () -> Unit

) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // This is an exact string match, so a URL that differs only by a query or a trailing slash
        // is loaded normally. Returning true stops the redirect page from loading.
        return if (redirectUrl == request?.url.toString()) {
            onRedirect()
            true
        } else {
            false
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onLoadAction()
        // The redirect URL is also checked here because pages loaded with loadUrl do not pass
        // through shouldOverrideUrlLoading.
        if (redirectUrl == url.toString()) {
            onRedirect()
        }
        super.onPageFinished(view, url)
    }
}
