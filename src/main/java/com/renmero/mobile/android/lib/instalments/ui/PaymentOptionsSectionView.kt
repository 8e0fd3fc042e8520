/*
 * Declares a composable contract for drawing a payment-options section from the given options and
 * basket buffer-reservation message, reporting user actions only through the supplied callbacks.
 */
package com.renmero.mobile.android.lib.instalments.ui

import androidx.compose.runtime.Composable

import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions
import com.renmero.mobile.core.basket.domain.model.Basket

interface PaymentOptionsSectionView {
    /**
     * Amounts, percentages and dates are formatted through the passed NumberFormatter.
     */
    @Composable
    fun renderPaymentOptions(
        paymentOptions: PaymentOptions,
        bufferReservationMessage: Basket.BufferReservationMessage,
        onOptionSelected: (PaymentOptionProjection) -> Unit,
        onAddPaymentMethod: () -> Unit,
        onLinkClicked: (desination: String) -> Unit,
        onDepositChanged: (String) -> Unit,
        onRetry: () -> Unit,
        numberFormatter: NumberFormatter,
    )
}
