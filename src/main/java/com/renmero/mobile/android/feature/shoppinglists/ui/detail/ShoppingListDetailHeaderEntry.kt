package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of ShoppingListDetailHeaderKt.ShoppingListDetailHeader (compiled form): the
 * list's header with its more, savings-info and add-all actions.
 */
@Composable
internal fun ShoppingListDetailHeader(
    modifier: Modifier,
    uiState: ShoppingListDetailUiState,
    onTertiaryClick: () -> Unit,
    onSavingsInfoClick: () -> Unit,
    onAddAllClick: () -> Unit,
) {
    ShoppingListDetailHeaderKt.ShoppingListDetailHeader(
        modifier, uiState, onTertiaryClick, onSavingsInfoClick, onAddAllClick, r.of(currentComposer), 0, 0,
    )
}
