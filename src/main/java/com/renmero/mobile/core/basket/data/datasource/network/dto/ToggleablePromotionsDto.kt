/*
 * Groups the promotion application groups and the pre-applied promotions for one region, as
 * decoded from the network.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ToggleablePromotionsDto(
    val regionId: String,
    val applicationGroups: List<ApplicationGroupDto>,
    val preAppliedPromotions: List<PreAppliedPromotionDto>,
)
