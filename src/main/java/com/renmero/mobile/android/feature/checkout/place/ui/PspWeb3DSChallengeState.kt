/*
 * Bundles a PSP 3DS challenge with its web view client and the web view feature flags that the
 * place-order dialog uses to render it.
 */
package com.renmero.mobile.android.feature.checkout.place.ui

import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.lib.payment.ui.PspWebViewClient

data class PspWeb3DSChallengeState(
    val challenge: PspWeb3DSChallenge,
    val webViewClient: PspWebViewClient,
    val isDomStorageEnabled: Boolean,
    val isWebViewSecurityEnabled: Boolean,
    val isGooglePayEnabled: Boolean,
)
