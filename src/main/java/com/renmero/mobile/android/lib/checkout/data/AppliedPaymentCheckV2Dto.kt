package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * The amount field needs a contextual serializer registered in the Json module, or serialization
 * fails at runtime.
 */
@Serializable
internal data class AppliedPaymentCheckV2Dto(
    /** id of one of the checks on your account that was applied to make a payment. */
    val paymentCheckId: String,
    /** Amount applied to payment with the given [paymentCheckId]. */
    @Contextual val paymentCheckAmount: Money,
)
