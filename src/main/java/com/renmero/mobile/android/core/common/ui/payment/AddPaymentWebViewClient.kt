/*
 * Intercepts navigation in a payment web view and turns the session's result URLs into callbacks.
 * shouldOverrideUrlLoading checks each URL in a fixed order. Finished and error URLs must start
 * with the session id followed by a marker, while a cancel URL only has to contain its marker.
 * Hosts are checked only after that, so a result URL is consumed even when its host would be
 * allowed. onPageStarted and onPageFinished share the pageLoaded flag, so onPageLoaded fires once
 * per load of the session URL.
 */
package com.renmero.mobile.android.core.common.ui.payment

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.k
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.lib.payment.model.PaymentSession

internal class AddPaymentWebViewClient(
    private val paymentSession: PaymentSession,
    private val onSuccess: (String) -> Unit,
    private val onError: (String) -> Unit,
    private val onExternalUrl: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val uriParser: StringToUriMapper,
    private val onPageLoaded: () -> Unit,
) : WebViewClient() {

    private var pageLoaded = false

    /**
     * Every host and query lookup goes through uriParser, so the string is parsed again on each
     * access.
     */
    private val String.uri: Uri
        get() = uriParser.parseUri(this)

    private fun String.getResultToken(): String? = uri.getQueryParameter("resultToken")

    // The payment page's own host and the card gateway hosts stay inside the web view
    private fun String.isAllowedHost(): Boolean {
        // If the session URL has no host this returns false, so every URL that is not a result URL
        // goes to onExternalUrl.
        val host = paymentSession.url.uri.host
        if (host == null) {
            timber.log.Timber.e("Host is null in AddPaymentWebViewClient")
            return false
        }
        val urlHost = this.uri.host
        return urlHost == host || urlHost in ALLOWED_HOSTS
    }

    private fun String.isCancelledUrl(): Boolean = contains("tokenizationCancelled")
    private fun String.isErrorUrl(): Boolean = startsWith(paymentSession.sessionId + "tokenizationError")
    private fun String.isFinishedUrl(): Boolean = startsWith(paymentSession.sessionId + "tokenizationFinished")

    private fun String.handleError() {
        val errorMessage = uri.getQueryParameter("errorMessage")
        // A missing errorMessage parameter still reports the failure, with an empty string.
        onError(errorMessage.orEmpty())
    }

    private fun String.handleSuccess() {
        // A finished URL without resultToken is swallowed: shouldOverrideUrlLoading still returns
        // true, and neither onSuccess nor onError runs.
        val resultToken = getResultToken()
        if (resultToken == null) {
            k.a("Success URL does not contain a token")
            return
        }
        onSuccess(resultToken)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Fires onPageLoaded once per load, and only on an exact string match with the session url;
        // onPageStarted clears the flag for a reload.
        if (url == paymentSession.url && !pageLoaded) {
            pageLoaded = true
            onPageLoaded()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url == paymentSession.url) {
            pageLoaded = false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Null or empty URLs are left for the web view to load.
        if (url.isNullOrEmpty()) return false

        return when {
            url.isFinishedUrl() -> {
                url.handleSuccess()
                true
            }
            url.isErrorUrl() -> {
                url.handleError()
                true
            }
            url.isCancelledUrl() -> {
                onCancel()
                true
            }
            // Returning false lets the web view load the page itself; returning true means this
            // client has handled the URL.
            url.isAllowedHost() -> false
            else -> {
                onExternalUrl(url)
                true
            }
        }
    }

    companion object {
        private val ALLOWED_HOSTS = listOf("eu-gateway.mastercard.com", "na-gateway.mastercard.com")
    }
}
