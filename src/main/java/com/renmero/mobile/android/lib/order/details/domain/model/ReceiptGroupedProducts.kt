/*
 * Keeps receipt products in separate lists for kept, substituted, missing, returned and at-risk
 * items, and also acts as a read-only List over all of them. The combined list is built once, when
 * an instance is constructed, by joining the groups in that order, and every List method reads
 * from it. copyDeep and withProductsAtRisk return data-class copies, so each copy builds its own
 * combined list.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

/**
 * Receipt products presented as a flat list.
 */
data class ReceiptGroupedProducts(
    val products: List<ReceiptProductItem>,
    val substituted: List<ReceiptProductItem>,
    val missings: List<ReceiptProductItem>,
    val returns: List<ReceiptProductItem>,
    // TODO: why this is not used in `itemsInAllocationOrder`?
    val groupingSchema: List<ReceiptItem>,
    val productsAtRisk: List<ReceiptProductItem>,
) : List<ReceiptProductItem> {

    /**
     * Example: groups of sizes 2, 1, 0, 1 and 3 give size 7, and index 2 is the first substituted
     * item. The group lists are vals, so this list stays in step with them.
     */
    private val itemsInAllocationOrder: List<ReceiptProductItem> = products + substituted + missings + returns + productsAtRisk

    override val size: Int
        get() = itemsInAllocationOrder.size

    /**
     * Sets groupingSchema to one ReceiptItem.Product per entry of products, in the same order and
     * keyed by productId; the product lists themselves are copied unchanged.
     */
    fun withProductsAtRisk(): ReceiptGroupedProducts {
        return copy(groupingSchema = products.map { ReceiptItem.Product(it.productId) })
    }

    fun copyDeep() = copy(
        products = products.sortedItems(),
        substituted = substituted.sortedItems(),
        missings = missings.sortedItems(),
        returns = returns.sortedItems(),
        productsAtRisk = productsAtRisk.sortedItems(),
    )

    /**
     * Casts the result of OrderItemsKt.sortedItems back to the receipt item type; the cast is not
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun List<ReceiptProductItem>.sortedItems() = OrderItemsKt.sortedItems(this) as List<ReceiptProductItem>

    /**
     * Membership and index lookups use element equality over the combined list. An item that
     * appears in two groups is found in both, indexOf gives its first position and lastIndexOf its
     * last.
     */
    override fun contains(element: ReceiptProductItem): Boolean {
        return itemsInAllocationOrder.contains(element)
    }

    override fun containsAll(elements: Collection<ReceiptProductItem>): Boolean {
        return itemsInAllocationOrder.containsAll(elements)
    }

    override fun indexOf(element: ReceiptProductItem): Int {
        return itemsInAllocationOrder.indexOf(element)
    }

    override fun lastIndexOf(element: ReceiptProductItem): Int {
        return itemsInAllocationOrder.lastIndexOf(element)
    }

    override fun isEmpty(): Boolean {
        return itemsInAllocationOrder.isEmpty()
    }

    override fun iterator(): Iterator<ReceiptProductItem> {
        return itemsInAllocationOrder.iterator()
    }

    override fun listIterator(): ListIterator<ReceiptProductItem> {
        return itemsInAllocationOrder.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<ReceiptProductItem> {
        return itemsInAllocationOrder.listIterator(index)
    }

    override fun get(index: Int): ReceiptProductItem {
        return itemsInAllocationOrder[index]
    }

    /**
     * Returns a range of the combined list, so it can span more than one group.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<ReceiptProductItem> {
        return itemsInAllocationOrder.subList(fromIndex, toIndex)
    }
}
