/*
 * Holds the create-list form's inline error message and in-progress flag.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

internal data class CreateEditShoppingListState(
    val error: String? = null,
    val loading: Boolean = false,
)
