/*
 * Serializable payload pairing an application group id with its promotions and a nullable
 * per-order limit.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationSubgroupDto(
    val applicationGroupId: String,
    val promotions: List<PromotionDto>,
    val limitPerOrder: Int?,
)
