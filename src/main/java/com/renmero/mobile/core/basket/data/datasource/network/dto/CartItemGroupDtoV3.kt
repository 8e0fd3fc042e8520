/*
 * Serializable cart group whose items are nested CartGroupItemDto entries; the internal modifier
 * keeps it within this module.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.BasketLineDto
import kotlinx.serialization.Serializable

@Serializable
internal data class CartItemGroupDtoV3(
    val groupName: String?,
    val items: List<CartGroupItemDto>,
) {

    /**
     * Each item refers to its product by id, with a quantity and a type; basketLines may be null.
     */
    @Serializable
    data class CartGroupItemDto(
        val productId: String,
        val quantity: Int,
        val type: BasketItemType,
        val basketLines: List<BasketLineDto>?,
    )
}
