package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * The update information of a cart update: the basket's items after the update, and the errors of
 * the products that could not be updated (only the first error's code is read).
 */
@Serializable
data class CartUpdateResponseDto(
    val items: List<CartItemDto>,
    val errors: List<ProductErrorDto.Detail>,
)

/** The promotion endpoints name the same update information so. */
typealias DomainCartUpdateInformationDto = CartUpdateResponseDto
