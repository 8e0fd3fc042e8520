/*
 * Holds a small-order charge with the Money bounds it applies between.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class SmallOrderChargeThresholdDto(
    @Contextual val smallOrderCharge: Money,
    @Contextual val minimumThreshold: Money,
    @Contextual val maximumThresholdExclusive: Money,
)
