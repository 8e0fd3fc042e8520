/*
 * Serializable refundable amount whose Money value is encoded by a serializer taken from the
 * runtime serializers module.
 */
package com.renmero.mobile.android.feature.refund.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class RefundableAmountDto(
    val refundableId: String,
    @Contextual val refundableAmount: Money,
    val price: NetGrossPriceDto,
)
