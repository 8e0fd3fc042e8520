/*
 * Serializable group of application subgroups under one promotion type; a decode that omits
 * promotionType gets SAVING.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionTypeDto
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationGroupDto(
    val promotionType: PromotionTypeDto = PromotionTypeDto.SAVING,
    val applicationSubgroups: List<ApplicationSubgroupDto>,
)
