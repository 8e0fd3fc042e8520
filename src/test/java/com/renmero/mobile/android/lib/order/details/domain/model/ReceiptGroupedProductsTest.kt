/*
 * Covers ReceiptGroupedProducts as a list of receipt items. Iteration walks products, substituted,
 * missings, returns and then productsAtRisk, so an item held in two lists appears twice and counts
 * twice in size. withProductsAtRisk must rebuild groupingSchema from the products while keeping
 * every list. copyDeep must sort each list by expiry date.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class ReceiptGroupedProductsTest {

    private val price = Money.of(CurrencyUnit.EUR, 1.0)

    /**
     * The id fills three of the string fields, so productId equals the id given. Only expires
     * varies between items, which is what the sorting test relies on.
     */
    private fun item(id: String, expires: LocalDate? = null) = ReceiptProductItem(
        id, "", id, id, null, 1, ReceiptPrices(price, price, null, price, null, null), ReceiptPackInfo(null, null),
        true, emptyList(), emptyList(), emptyList(), expires, restrictedVisibility = null,
    )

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
        // p2 shows up again at the end because it is also in productsAtRisk, making six items from
        // five distinct ids.
        assertEquals(listOf("p1", "p2", "s", "m", "r", "p2"), receipt.map { it.productId })
        assertEquals(6, receipt.size)
    }

    @Test
    fun `withProductsAtRisk rebuilds the grouping schema from the products and keeps the lists`() {
        val withRisk = receipt.withProductsAtRisk()

        // The empty schema is replaced by one Product entry per product, in product order.
        assertEquals(listOf(ReceiptItem.Product("p1"), ReceiptItem.Product("p2")), withRisk.groupingSchema)
        assertEquals(receipt.toList(), withRisk.toList())
    }

    @Test
    fun `copyDeep orders each list by expiry date, soonest first, items without a date last`() {
        // Two undated items sit around the dated ones, so the test also shows that undated items
        // keep their relative order at the end, with none before none2.
        val products = listOf(item("none"), item("late", LocalDate.of(2026, 5, 9)), item("none2"), item("soon", LocalDate.of(2026, 5, 2)))

        val sorted = receipt.copy(products = products).copyDeep()

        assertEquals(listOf("soon", "late", "none", "none2"), sorted.products.map { it.productId })
    }
}
