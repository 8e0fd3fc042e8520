package com.renmero.mobile.android.lib.payment.ui

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renmero.mobile.android.core.common.ui.payment.PaymentSelection
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.util.StringToUriMapper

/**
 * Follows a payment provider's 3DS web challenge: the success redirect hands on the provider and
 * the result token (its query parameter named by the challenge), the error redirect and a success
 * without a token report why the challenge failed, the cancel redirect navigates up, and each
 * load of the challenge page restarts the challenge trace. Redirects are kept out of the web view.
 */
class PspWebViewClient(
    private val challenge: PspWeb3DSChallenge,
    private val onSuccess: (String, String) -> Unit,
    private val onError: (PaymentSelection) -> Unit,
    private val onUpNavigation: () -> Unit,
    private val stringToUri: StringToUriMapper,
    private val restartTrace: () -> Unit,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url == challenge.pspWebUrl) {
            restartTrace()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        return when {
            url.startsWith(challenge.successRedirect) -> {
                handleSuccess(url)
                true
            }
            url.startsWith(challenge.errorRedirect) -> {
                onError(PaymentSelection.GENERIC)
                true
            }
            url.startsWith(challenge.cancelledRedirect) -> {
                onUpNavigation()
                true
            }
            else -> false
        }
    }

    /** Closing the challenge reports it as failed for a generic reason. */
    fun handleGenericError() {
        onError(PaymentSelection.GENERIC)
    }

    private fun handleSuccess(url: String) {
        val token = stringToUri.parseUri(url).getQueryParameter(challenge.successParam)
        if (token == null) {
            onError(PaymentSelection.TOKEN_NOT_FOUND)
        } else {
            onSuccess(challenge.psp, token)
        }
    }
}
