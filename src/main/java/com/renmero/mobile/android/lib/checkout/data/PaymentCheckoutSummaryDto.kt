/*
 * Carries a checkout's payment summary as a kotlinx.serialization model, split into separate
 * payment kinds alongside restrictions and payment selector info.
 */
package com.renmero.mobile.android.lib.checkout.data

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfoDto
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so readers must handle any part being absent.
 */
@Serializable
data class PaymentCheckoutSummaryDto(
    val checkoutPayment: PaymentSummaryDto?,
    val checkoutLoyaltyPayment: PaymentSummaryDto?,
    val loyaltyPaymentMethod: LoyaltyPaymentMethodDto?,
    val checkoutRestrictions: List<PaymentCheckoutRestrictionDto>?,
    val paymentSelectorInfo: PaymentSelectorInfoDto?,
    val checkoutPaymentChecksPayment: CheckoutPaymentChecksPaymentDto?,
    val checkoutGiftCardPayment: CheckoutGiftCardPaymentDto?,
)
