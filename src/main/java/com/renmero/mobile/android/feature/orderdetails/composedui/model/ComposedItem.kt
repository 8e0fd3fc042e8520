package com.renmero.mobile.android.feature.orderdetails.composedui.model

/**
 * A node of the order details product tree: a titled group of nodes, or one product at its list
 * position.
 */
sealed class ComposedItem {

    /** A group holds items when it has children; a product always counts as one. */
    abstract val hasItems: Boolean

    /** True when the node holds nothing (ItemStateUtils reads a null node the same way). */
    val isEnabled: Boolean
        get() = !hasItems

    data class GroupItem(
        val type: ItemGroupType = ItemGroupType.ROOT,
        val name: String = "",
        val items: List<ComposedItem>,
    ) : ComposedItem() {
        override val hasItems: Boolean
            get() = items.isNotEmpty()
    }

    data class ContentItem(
        val product: ReceiptProductUIModel,
        val position: Int,
    ) : ComposedItem() {
        override val hasItems: Boolean
            get() = true
    }

    enum class ItemGroupType {
        ROOT,
        USE_BY_DATE,
        STORAGE,
        SELLER,
    }
}
