package com.renmero.mobile.android.lib.order.details.domain.model

/**
 * Receipt products presented as a flat list.
 */
data class ReceiptGroupedProducts(
    val products: List<ReceiptItem>,
    val substituted: List<ReceiptItem>,
    val missings: List<ReceiptItem>,
    val returns: List<ReceiptItem>,
    // TODO: why this is not used in `itemsInAllocationOrder`?
    val groupingSchema: List<GroupingSchemaItem>,
    val productsAtRisk: List<ReceiptItem>,
) : List<ReceiptItem> {

    /**
     * Built once per instance, in the order products, substituted, missings, returns,
     * productsAtRisk. Every List method reads from it, and an item in two lists appears twice.
     */
    private val itemsInAllocationOrder: List<ReceiptItem> = products + substituted + missings + returns + productsAtRisk

    override val size: Int
        get() = itemsInAllocationOrder.size

    /**
     * Rebuilds groupingSchema as one Product entry per item of products, in the same order. The
     * item lists are left unchanged.
     */
    fun withProductsAtRisk(): ReceiptGroupedProducts {
        return copy(groupingSchema = products.map { GroupingSchemaItem.Product((it as ReceiptItem.Product).productId) })
    }

    /**
     * Each item list goes through sortedItems, and the copy rebuilds the flattened list.
     * groupingSchema is kept.
     */
    fun copyDeep() = copy(
        products = products.sortedItems(),
        substituted = substituted.sortedItems(),
        missings = missings.sortedItems(),
        returns = returns.sortedItems(),
        productsAtRisk = productsAtRisk.sortedItems(),
    )

    @Suppress("UNCHECKED_CAST")
    private fun List<ReceiptItem>.sortedItems() = OrderItemsKt.sortedItems(this) as List<ReceiptItem>

    override fun contains(element: ReceiptItem): Boolean {
        return itemsInAllocationOrder.contains(element)
    }

    override fun containsAll(elements: Collection<ReceiptItem>): Boolean {
        return itemsInAllocationOrder.containsAll(elements)
    }

    override fun indexOf(element: ReceiptItem): Int {
        return itemsInAllocationOrder.indexOf(element)
    }

    override fun lastIndexOf(element: ReceiptItem): Int {
        return itemsInAllocationOrder.lastIndexOf(element)
    }

    override fun isEmpty(): Boolean {
        return itemsInAllocationOrder.isEmpty()
    }

    override fun iterator(): Iterator<ReceiptItem> {
        return itemsInAllocationOrder.iterator()
    }

    override fun listIterator(): ListIterator<ReceiptItem> {
        return itemsInAllocationOrder.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<ReceiptItem> {
        return itemsInAllocationOrder.listIterator(index)
    }

    override fun get(index: Int): ReceiptItem {
        return itemsInAllocationOrder[index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<ReceiptItem> {
        return itemsInAllocationOrder.subList(fromIndex, toIndex)
    }
}
