package com.renmero.mobile.android.feature.shoppinglists.domain.model

/**
 * Not Parcelable. Only the wrapped ShoppingList can be put in a Parcel.
 */
data class ShoppingListData(
    val list: ShoppingList,
    val savingsInfoUrl: String?
)
