package com.renmero.mobile.android.feature.shoppinglists.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The Kotlin entry of ShoppingListActionsLoadingKt.ShoppingListActionsLoading (compiled form): the loading overlay. */
@Composable
internal fun ShoppingListActionsLoading(modifier: Modifier = Modifier) {
    ShoppingListActionsLoadingKt.ShoppingListActionsLoading(modifier, currentComposer, 0, 0)
}

/** The Kotlin entry of DeleteShoppingListDialogKt.DeleteShoppingListDialog (compiled form): confirm or cancel a delete. */
@Composable
internal fun DeleteShoppingListDialog(dialogText: String, onDelete: () -> Unit, onCancel: () -> Unit) {
    DeleteShoppingListDialogKt.DeleteShoppingListDialog(dialogText, onDelete, onCancel, currentComposer, 0)
}
