/*
 * Holds an immutable snapshot of the checkout summary's payment section: optional payment text,
 * reservation and total-change notices, loyalty and payment-check data, the UI variant, the
 * current payment selection (nullable) and whether to save the method.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData.BufferReservationMessage
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData.LoyaltyPayment
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData.TotalMayChange
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection

data class UnifiedPaymentState(
    val paymentInfo: String?,
    val bufferReservationMessage: BufferReservationMessage?,
    val totalMayChange: TotalMayChange?,
    val loyaltyPayment: LoyaltyPayment,
    val paymentChecksPayment: PaymentChecksPayment,
    val paymentUIVariant: PaymentUIVariant,
    val selection: PaymentSelection?,
    val savePaymentMethod: Boolean,
    val isReloadingCheckoutSummary: Boolean = false,
)
