/*
 * Serializable voucher in order details; the Money amount needs a contextual serializer registered
 * in the SerializersModule at runtime.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class OrderDetailsVoucherDto(
    val voucherId: String,
    val title: String,
    @Contextual val amount: Money,
)
