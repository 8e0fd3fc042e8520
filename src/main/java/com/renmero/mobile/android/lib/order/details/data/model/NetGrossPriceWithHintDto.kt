/*
 * Nullable net and gross Money amounts, decoded by a contextual serializer, with an optional
 * averageHint flag.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class NetGrossPriceWithHintDto(
    @Contextual val net: Money?,
    @Contextual val gross: Money?,
    val averageHint: Boolean?
)
