/*
 * Holds the 3DS challenge, the web view client that handles it, and flags for DOM storage, web
 * view security and Google Pay.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.payment.ui.PspWebViewClient

data class PspWeb3DSChallengeState(
    val challenge: PspWeb3DSChallenge,
    val webViewClient: PspWebViewClient,
    val isDomStorageEnabled: Boolean,
    val isWebViewSecurityEnabled: Boolean,
    val isGooglePayEnabled: Boolean,
)
