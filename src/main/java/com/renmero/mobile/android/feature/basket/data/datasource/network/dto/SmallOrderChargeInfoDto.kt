/*
 * Serializable small order charge data: a nullable FAQ URL string and a list of
 * SmallOrderChargeThresholdDto entries, a type that comes from the core basket package.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network.dto

import com.renmero.mobile.core.basket.data.datasource.network.dto.SmallOrderChargeThresholdDto
import kotlinx.serialization.Serializable

@Serializable
data class SmallOrderChargeInfoDto(
    val socLearnMoreFaqUrl: String?,
    val smallOrderChargeThresholds: List<SmallOrderChargeThresholdDto>,
)
