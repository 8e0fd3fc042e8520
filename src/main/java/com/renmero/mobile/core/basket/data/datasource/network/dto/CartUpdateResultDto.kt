/*
 * Pairs the updated light cart with details describing that update.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CartUpdateResultDto(
    val cart: LightCartDto,
    val updateInformation: CartUpdateResponseDto,
)
