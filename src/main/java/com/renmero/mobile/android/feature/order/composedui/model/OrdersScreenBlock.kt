package com.renmero.mobile.android.feature.order.composedui.model

/** Represents a block of content displayed on the orders screen. */
sealed class OrdersScreenBlock {

    /** Error state block. */
    data class OrderErrorModel(
        val icon: Int?,
        val errorTitle: String,
        val subtitle: String,
        val buttonText: String,
        val isFullRefreshRequired: Boolean,
    ) : OrdersScreenBlock()

    /** Represents a block containing multiple past [OrderItemUiModel]. */
    data class PastOrdersBlock(val items: List<OrderItemUiModel>) : OrdersScreenBlock()

    /** Represents a subtitle text. */
    data class SubtitleBlock(val title: String) : OrdersScreenBlock()

    /** Represents a section title. */
    data class TitleBlock(val title: String) : OrdersScreenBlock()

    /** Represents a block containing multiple upcoming [OrderItemUiModel]. */
    data class UpcomingOrdersBlock(val items: List<OrderItemUiModel>) : OrdersScreenBlock()
}
