package com.renmero.mobile.android.feature.shoppinglists.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A basic representation of a user's shopping list.
 *
 * @property id The unique identifier of the shopping list.
 * @property name The name of the shopping list.
 * @property isItemIncluded Whether the item is included in the list, or null if not given.
 */
@Serializable
data class BasicShoppingListDto(
    @SerialName("listId")
    val id: String,
    @SerialName("listName")
    val name: String,
    @SerialName("isIncluded")
    val isItemIncluded: Boolean?,
)
