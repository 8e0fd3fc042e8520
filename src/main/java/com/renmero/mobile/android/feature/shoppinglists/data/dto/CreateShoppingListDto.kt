/*
 * Serializable request body for creating a named shopping list from product strings.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateShoppingListDto(
    val listName: String,
    val products: List<String>,
)
