package com.renmero.mobile.android.feature.order.composedui.model

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

/** Represents the UI state of the orders screen. */
data class OrdersScreenUIState(
    val ordersList: List<OrdersScreenBlock> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val shouldShowNextListLoading: Boolean = false,
    val columnCount: Int = 1,
    val taxInfoLabel: String? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
)
