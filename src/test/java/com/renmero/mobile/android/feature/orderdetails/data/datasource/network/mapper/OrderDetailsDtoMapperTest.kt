/*
 * Exercises OrderDetailsDtoMapper on one order line with substitutes and on header pairs. The item
 * helper builds a minimal pending item, so each test states only what differs. Results are checked
 * by status, by size lookup and by the chosen substitute.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.ui.model.HeaderModel
import com.renmero.mobile.android.lib.order.details.data.model.OrderDetailsDto
import com.renmero.mobile.android.lib.order.details.domain.model.OrderStatus2
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderDetailsDtoMapperTest {

    private val mapper = OrderDetailsDtoMapper()
    private val price = Money.of(CurrencyUnit.GBP, 1.0)

    /**
     * Every field but the id and status is fixed; the retailer id and name derive from the id, so
     * item("3") has retailer id "r3".
     */
    private fun item(id: String, status: OrderDetailsDto.ItemStatus = OrderDetailsDto.ItemStatus.PENDING) =
        OrderDetailsDto.Item(
            productId = id,
            type = "PRODUCT",
            retailerProductId = "r$id",
            name = "name $id",
            image = null,
            quantity = 1,
            prices = OrderDetailsDto.Prices(price, price, null, price, null, null),
            pack = OrderDetailsDto.Pack(null, null),
            isInCurrentCatalog = true,
            promotions = emptyList(),
            status = status,
        )

    @Test
    fun `only the proposed substitute chosen by the customer is preferred`() {
        // Proposed substitutes "2" and "3" with a SELECTED substitution naming "3" is the case
        // under test: only the product whose id equals the choice becomes PREFERRED, and "2" stays
        // PENDING.
        val dto = OrderDetailsDto(
            productId = "1", type = "PRODUCT", retailerProductId = "r1", name = "one", image = null, quantity = 2,
            prices = OrderDetailsDto.Prices(price, price, null, price, null, null),
            pack = OrderDetailsDto.Pack(null, null), isInCurrentCatalog = true, promotions = emptyList(),
            substitutes = listOf(item("5", OrderDetailsDto.ItemStatus.REJECTED)),
            expirationDate = null,
            proposedSubstitutes = listOf(item("2"), item("3")),
            substitution = OrderDetailsDto.Substitution(OrderDetailsDto.SubstitutionStatus.SELECTED, OrderDetailsDto.Choice("3")),
            restrictedVisibility = null,
        )

        // The first lookup map gives product sizes by id, so only "3" gets a size; the second map
        // is left empty.
        val result = mapper.mapOrderDetails(dto, OrderDetailsLookups(mapOf("3" to "500g"), emptyMap()))

        assertEquals(listOf(OrderStatus2.PENDING, OrderStatus2.PREFERRED), result.proposedSubstitutes.map { it.status })
        assertEquals("500g", result.proposedSubstitutes[1].product.size)
        // Already-made substitutes keep their own status; the choice only touches proposed ones.
        assertEquals(listOf(OrderStatus2.REJECTED), result.substitutes.map { it.status })
        assertEquals("3", result.preferredSubstitute?.selectedSubstitute?.productId)
    }

    @Test
    fun `a header needs both title and subtitle`() {
        // A header with a null subtitle maps to null rather than to a half-filled HeaderModel.
        assertNull(mapper.mapPair(OrderDetailsDto.Header("A", null)))
        assertEquals(HeaderModel("A", "B"), mapper.mapPair(OrderDetailsDto.Header("A", "B")))
    }
}
