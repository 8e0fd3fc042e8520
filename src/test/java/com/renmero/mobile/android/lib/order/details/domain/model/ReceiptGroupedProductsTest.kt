package com.renmero.mobile.android.lib.order.details.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ReceiptGroupedProductsTest {

    private fun item(id: String) = ReceiptItem.Product(id)

    private val receipt = ReceiptGroupedProducts(
        products = listOf(item("p1"), item("p2")),
        substituted = listOf(item("s")),
        missings = listOf(item("m")),
        returns = listOf(item("r")),
        groupingSchema = emptyList(),
        productsAtRisk = listOf(item("p2")),
    )

    @Test
    fun `the receipt lists its items in allocation order, an item in two lists twice`() {
        assertEquals(listOf("p1", "p2", "s", "m", "r", "p2"), receipt.map { (it as ReceiptItem.Product).productId })
        assertEquals(6, receipt.size)
    }

    @Test
    fun `withProductsAtRisk rebuilds the grouping schema from the products and keeps the lists`() {
        val withRisk = receipt.withProductsAtRisk()

        assertEquals(listOf(GroupingSchemaItem.Product("p1"), GroupingSchemaItem.Product("p2")), withRisk.groupingSchema)
        assertEquals(receipt.toList(), withRisk.toList())
    }
}
