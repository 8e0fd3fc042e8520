@file:JvmName("SaltAlertBanner")

package com.renmero.mobile.android.salt.components.alertbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The banner as the screens call it (Java: SaltAlertBanner.AlertBannerContent): Visible draws the
 * medium banner with its button, the other states draw as given.
 */
@Composable
@JvmName("AlertBannerContent")
fun SaltAlertBanner(
    text: String,
    modifier: Modifier = Modifier,
    type: AlertBannerType = AlertBannerType.Error,
    state: AlertBannerState = AlertBannerState.Visible(),
) {
    when (state) {
        is AlertBannerState.Visible -> AlertBanner(text, modifier, type, AlertBannerState.M(button = state.button))
        else -> AlertBanner(text, modifier, type, state)
    }
}
