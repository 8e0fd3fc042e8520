/*
 * Describes a promotion already applied to a basket, as received from the network.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionTypeDto
import kotlinx.serialization.Serializable

/**
 * When the input has no promotionType, it decodes as SAVING.
 */
@Serializable
data class PreAppliedPromotionDto(
    val promotionId: String,
    val displayName: String,
    val promotionType: PromotionTypeDto = PromotionTypeDto.SAVING,
)
