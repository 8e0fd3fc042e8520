/*
 * Carries the current payment total as a Money value, decoded through a contextual serializer.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class CheckoutPaymentChecksPaymentDto(
    @Contextual val currentTotal: Money,
)
