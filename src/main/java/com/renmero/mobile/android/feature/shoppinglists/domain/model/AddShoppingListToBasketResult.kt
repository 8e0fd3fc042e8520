/*
 * Plain value holder pairing two item counts with two untyped item lists.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.model

data class AddShoppingListToBasketResult(
    val addedItemCount: Int,
    val totalItemCount: Int,
    val unavailableItems: List<*>,
    val addedItems: List<*>
)
