package com.renmero.mobile.android.feature.shoppinglists.ui.detail

/**
 * The header of a shopping list's detail screen, as ShoppingListDetailMapper.toUiModel fills it: the item
 * count label and its spoken form, the price before savings (itemsPrice), the price to pay (total), the
 * negated savings, whether savings and the savings-info link show, whether the list has items, the
 * last-updated text, and whether the total takes the "including taxes" label.
 */
internal data class ShoppingListDetailUiState(
    val itemsLabel: String,
    val itemsDescription: String,
    val itemsPrice: String,
    val total: String,
    val savings: String,
    val isSavingsVisible: Boolean,
    val isSavingsInfoVisible: Boolean,
    val hasItems: Boolean,
    val lastUpdatedText: String,
    val isAlternativeTotalLabel: Boolean,
)
