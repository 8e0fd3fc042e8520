package com.renmero.mobile.android.lib.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The payment provider's 3-D Secure page in a web view, as the web challenge content shows it: the
 * Google Pay flag turns on the payment request logging, and [onCancel] runs when the web view cannot
 * be created.
 */
@Composable
fun PspWebView(
    initialUrl: String,
    webViewClient: PspWebViewClient,
    modifier: Modifier = Modifier,
    isGooglePayEnabled: Boolean,
    isWebViewSecurityEnabled: Boolean,
    onCancel: () -> Unit,
) {
    PspWeb3DSChallengeWebViewComposable(
        url = initialUrl,
        webViewClient = webViewClient,
        modifier = modifier,
        additionalWebViewSecurity = isWebViewSecurityEnabled,
        logPaymentRequests = isGooglePayEnabled,
        onWebViewInitFailed = onCancel,
    )
}
