/*
 * Handles bottom-sheet events by reading the current State from the shared holder, building a
 * changed copy and writing it back through ShoppingListsBottomSheetComposables. Every handler
 * except onRetry follows this read-copy-write order, so each change replaces the whole State
 * value.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet

import androidx.compose.runtime.q2
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.feature.shoppinglists.domain.model.BasicShoppingListInfo

internal class BottomSheetActions(
    private val sheetState: q2<ProductBottomSheetViewModel.State>
) : ShoppingListsProductBottomSheetListener {
    override fun onShowAddToList() {
        val current = ShoppingListsBottomSheetComposables.sheetStateOf(sheetState)
        val newList = current.copy(
            listItems = current.listItems.toMutableList().apply {
                add(BasicShoppingListInfo("ref-${size}", "List @$size", null, false))
            }
        )
        ShoppingListsBottomSheetComposables.updateSheetState(sheetState, newList)
    }

    override fun onProductSelected(id: String) {
        val current = ShoppingListsBottomSheetComposables.sheetStateOf(sheetState)
        // Every entry with a matching id is flipped: true becomes false, false becomes true, and
        // null becomes true, with toggled set. With no match, an unchanged copy is still written
        // back.
        val mappedListItems = current.listItems.map { listItem ->
            if (listItem.id == id) {
                listItem.copy(isItemIncluded = listItem.isItemIncluded?.not() ?: true, toggled = true)
            } else {
                listItem
            }
        }
        val newList = current.copy(listItems = mappedListItems)
        ShoppingListsBottomSheetComposables.updateSheetState(sheetState, newList)
    }

    override fun onDismissRequested() {
        val current = ShoppingListsBottomSheetComposables.sheetStateOf(sheetState)
        // A regular marked disabled is cleared. Otherwise, including when there is none, it
        // becomes weekly with value 1.
        val newProduct =
            if (current.productItem.regular?.isDisabled == true) {
                null
            } else {
                Regular(Regular.Frequency.WEEKLY, 1)
            }
        ShoppingListsBottomSheetComposables.updateSheetState(
            sheetState,
            current.copy(
                productItem = current.productItem.copy(regular = newProduct),
                regularOnByUser = true
            )
        )
    }

    override fun onRetry() = Unit

    /**
     * Flips isFavorite on the product and records favoriteOnByUser.
     */
    override fun onAddToList() {
        val current = ShoppingListsBottomSheetComposables.sheetStateOf(sheetState)
        val newProduct = current.productItem.copy(
            isFavorite = !current.productItem.isFavorite
        )

        ShoppingListsBottomSheetComposables.updateSheetState(
            sheetState,
            current.copy(
                productItem = newProduct,
                favoriteOnByUser = true
            )
        )
    }
}
