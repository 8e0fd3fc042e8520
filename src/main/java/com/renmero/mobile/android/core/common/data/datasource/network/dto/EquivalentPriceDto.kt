/*
 * Serializable network model pairing a per-unit price and its unit label with an optional total
 * price.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Encoding or decoding fails unless the Json instance registers a contextual Money serializer.
 */
@Serializable
data class EquivalentPriceDto(
    @Contextual val unitPrice: Money,
    val unit: String,
    @Contextual val totalPrice: Money?,
)
