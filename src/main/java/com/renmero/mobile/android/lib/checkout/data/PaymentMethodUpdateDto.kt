/*
 * Wraps one non-null selected payment method group for serialization, internal to its module.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentMethodUpdateDto(
    val paymentMethodGroup: SelectedPaymentMethodGroupDto,
)
