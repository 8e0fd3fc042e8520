/*
 * Describes progress toward free delivery: the threshold, the amount left to spend, and a progress
 * figure.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Both Money fields are Contextual, so the Json instance must register a Money serializer or
 * decoding fails.
 */
@Serializable
data class FreeDeliveryThresholdDto(
    @Contextual val thresholdValue: Money,
    @Contextual val leftToSpend: Money,
    val progress: Double
)
