/*
 * Holds the serialized outcome of adding a shopping list's items to the basket.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto
import kotlinx.serialization.Serializable

/**
 * Two counts sit beside two lists: limited items typed as UnavailableItemDto, and the products
 * that were added.
 */
@Serializable
data class AddShoppingListToBasketResultDto(
    val addedItemCount: Int,
    val totalItemCount: Int,
    val limitedItems: List<UnavailableItemDto>,
    val addedItems: List<ProductDto>,
)
