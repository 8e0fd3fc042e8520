/*
 * Bundles a 3DS challenge with the WebView client and the feature flags a challenge screen needs,
 * compared field by field.
 */
package com.renmero.mobile.android.lib.payment.ui

import androidx.compose.runtime.Stable
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge

@Stable
data class PspWebChallengeState(
    val challenge: PspWeb3DSChallenge,
    val webViewClient: PspWebViewClient,
    val isDomStorageEnabled: Boolean,
    val additionalWebViewSecurity: Boolean,
    val isGooglePayEnabled: Boolean,
)
