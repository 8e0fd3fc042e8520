package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
data class SmallOrderChargeThresholdDto(
    @Contextual val smallOrderCharge: g,
    @Contextual val minimumThreshold: g,
    @Contextual val maximumThresholdExclusive: g,
)
