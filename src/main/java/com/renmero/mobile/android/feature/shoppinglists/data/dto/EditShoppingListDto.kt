/*
 * Holds just a list name as a serializable payload for editing a shopping list.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EditShoppingListDto(
    val listName: String
)
