/*
 * Checks that ItemMapper2.mapItem turns a nested GroupingItemDto tree into the matching
 * ReceiptItem tree, node for node.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper

import com.renmero.mobile.android.lib.order.details.data.model.GroupingItemDto
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptItem
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemMapper2Test {

    @Test
    fun `a grouping tree keeps its nesting, names and order down to the product ids`() {
        // The tree mixes a bare item with a storage group whose null name must survive. Inside
        // that group sits a use-by-date group, one level deeper, so each group kind and both
        // depths are covered.
        val dto = GroupingItemDto.SellerGroupDto(
            "seller",
            listOf(
                GroupingItemDto.ItemDto("p1"),
                GroupingItemDto.StorageGroupDto(null, listOf(GroupingItemDto.UseByDateGroupDto("today", listOf(GroupingItemDto.ItemDto("p2"))))),
            ),
        )

        val expected = ReceiptItem.SellerGroup(
            "seller",
            listOf(
                ReceiptItem.Product("p1"),
                ReceiptItem.StorageGroup(null, listOf(ReceiptItem.UseByDateGroup("today", listOf(ReceiptItem.Product("p2"))))),
            ),
        )
        assertEquals(expected, ItemMapper2().mapItem(dto))
    }
}
