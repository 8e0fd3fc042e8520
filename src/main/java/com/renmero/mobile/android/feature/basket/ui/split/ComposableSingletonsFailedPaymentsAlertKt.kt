/*
 * Holds one composable lambda, built once, that calls failedPaymentsAlert with a fixed label and a
 * click handler that does nothing.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.runtime.Composable

@Suppress("detekt:MaxLineLength")
internal object ComposableSingletonsFailedPaymentsAlertKt {
    val failedPaymentsAlertLambda: @Composable () -> Unit =
        @Composable {
            failedPaymentsAlert(
                orderNumberLabel = "Failed payments",
                onMoreDetailsClick = {},
            )
        }
}
