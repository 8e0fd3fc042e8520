/*
 * Composes OrderEditAlertContent inside SaltTheme so the alert banner takes that theme.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.ui.SaltTheme

@Composable
internal fun OrderEditAlertSaltContent(
    message: String
) {
    SaltTheme {
        OrderEditAlertContent(message)
    }
}
