/*
 * Serializable result of adding a promotion to the cart, bundling the updated cart, limited items
 * and update details.
 */
package com.renmero.mobile.android.lib.promotion.data.dto

import com.renmero.mobile.core.basket.data.datasource.network.dto.DomainCartUpdateInformationDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartDto
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx decoding fails if any of the three keys is absent.
 */
@Serializable
internal data class AddPromotionCartResultDto(
    val cart: LightCartDto,
    val limitedItems: List<LimitedItemDto>,
    val updateInformation: DomainCartUpdateInformationDto
)
