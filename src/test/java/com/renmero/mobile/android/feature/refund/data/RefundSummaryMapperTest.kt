/*
 * Checks how RefundSummaryMapper.mapRefundSummary merges one selection into the refund items
 * already chosen. A product not yet present goes to the end, a product already present replaces
 * its entry in place, and selectedItemsIndex reports where the selection landed in either case.
 */
package com.renmero.mobile.android.feature.refund.data

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest
import org.junit.Assert.assertEquals
import org.junit.Test

class RefundSummaryMapperTest {

    private val mapper = RefundSummaryMapper()

    /**
     * Only productId and quantity vary; the item id, name and retailer id all derive from
     * productId, so two requests for one product differ only in quantity.
     */
    private fun request(productId: String, quantity: Int) = SelectRefundItemRequest(
        product = RefundableItem(
            itemId = "item-$productId",
            productId = productId,
            productName = productId,
            productImageId = null,
            availableQuantity = 5,
            availableRefundables = emptyList(),
            price = RefundPrice(null, null),
            retailerProductId = productId,
            sellerId = null,
            requiresAgeVerification = false,
        ),
        selectedQuantity = quantity,
        selectedCategory = RefundCategory.UNSELECTED,
        selectedReason = RefundReason("damaged", null),
        userComment = null,
    )

    @Test
    fun aNewProductIsAppendedAndItsPositionReported() {
        val first = request("a", 1)
        val second = request("b", 1)
        val added = request("c", 2)

        val selection = mapper.mapRefundSummary(
            listOf(RefundItem(first, emptyList()), RefundItem(second, emptyList())),
            added,
        )

        assertEquals(listOf(first, second, added), selection.requests.toList())
        // Index 2 is the old list's size, which is the slot the appended request takes.
        assertEquals(2, selection.selectedItemsIndex)
    }

    @Test
    fun reselectingAProductReplacesItsRequestInPlace() {
        val first = request("a", 1)
        val second = request("b", 1)
        // Same product as first, with the quantity changed to 3.
        val changed = request("a", 3)

        val selection = mapper.mapRefundSummary(
            listOf(RefundItem(first, emptyList()), RefundItem(second, emptyList())),
            changed,
        )

        // The changed request takes first's slot; second keeps its place and the list does not
        // grow.
        assertEquals(listOf(changed, second), selection.requests.toList())
        assertEquals(0, selection.selectedItemsIndex)
    }
}
