/*
 * Serializable result of creating a list, carrying its listId, name and product strings.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateShoppingListResultDto(
    val listId: String,
    val listName: String,
    val products: List<String>,
)
