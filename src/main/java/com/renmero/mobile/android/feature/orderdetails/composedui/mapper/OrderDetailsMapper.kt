/*
 * Turns grouped receipt products into the UI model of an order's sections: missing, substituted,
 * delivered, returned and at-risk products. mapOrder falls back to an empty model when there is no
 * data; otherwise each domain list goes through its own section builder, and all of them except
 * the delivered one use itemMapper per row. Delivered products are instead built by headerMapper
 * from the grouping schema. Rows are wrapped as ContentItems indexed from 0 within their own
 * group.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import com.renmero.mobile.android.feature.orderdetails.composedui.model.ComposedItem
import com.renmero.mobile.android.feature.orderdetails.composedui.model.GroupedProductsUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ItemStatus
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel
import com.renmero.mobile.android.lib.order.details.domain.model.OrderStatus2
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptGroupedProducts
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptItem
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductItem

internal class OrderDetailsMapper @javax.inject.Inject constructor(
    private val itemMapper: OrderDetailsMapper3,
    private val headerMapper: OrderItemMapper,
) {
    /**
     * A null input yields a default GroupedProductsUiModel instead of null, so callers always get
     * a model.
     */
    fun mapOrder(
        orderGroupedProducts: ReceiptGroupedProducts?,
        isOrderValueVisible: Boolean,
        showGroupingInfo: Boolean,
    ): GroupedProductsUiModel = orderGroupedProducts?.run {
        mapOrderDetails(
            orderGroupedProducts = orderGroupedProducts,
            isOrderValueVisible = isOrderValueVisible,
            showGroupingInfo = showGroupingInfo,
        )
    } ?: GroupedProductsUiModel()

    /**
     * Public so the delivered-products group can also be built apart from a full order.
     */
    fun mapHeader(
        products: List<ReceiptProductItem>,
        groupingSchemaList: List<ReceiptItem>,
        showGroupingInfo: Boolean,
    ): ComposedItem.GroupItem? = headerMapper.buildRoot(
        products,
        groupingSchemaList,
        showGroupingInfo,
    )

    /**
     * groupingRequired comes from isOrderValueVisible, not from showGroupingInfo.
     */
    private fun mapOrderDetails(
        orderGroupedProducts: ReceiptGroupedProducts,
        isOrderValueVisible: Boolean,
        showGroupingInfo: Boolean,
    ) = GroupedProductsUiModel(
        missingProducts = mapItemsSection(items = orderGroupedProducts.missings),
        substitutedProducts = mapSubItems(
            items = orderGroupedProducts.substituted,
            showGroupingInfo = showGroupingInfo,
        ),
        deliveredProducts = mapHeader(
            products = orderGroupedProducts.products,
            groupingSchemaList = orderGroupedProducts.groupingSchema,
            showGroupingInfo = showGroupingInfo,
        ),
        returnedProducts = mapItemsWith(
            items = orderGroupedProducts.returns,
            itemStatus = ItemStatus.Returned(orderGroupedProducts.returns.sumOf { it.quantity }),
        ),
        productsAtRisk = mapLineSections(
            items = orderGroupedProducts.productsAtRisk,
            showGroupingInfo = showGroupingInfo,
        ),
        groupingRequired = isOrderValueVisible,
    )

    /**
     * Unlike the other sections this gives one group per at-risk item and returns a list, possibly
     * empty, rather than null.
     */
    private fun mapLineSections(items: List<ReceiptProductItem>, showGroupingInfo: Boolean): List<ComposedItem.GroupItem> = items.map { item ->
        val substituteId = item.preferredSubstitute?.selectedSubstitute?.productId
        // The chosen substitute is shown only when its productId appears among the proposed
        // substitutes; otherwise the group holds just the at-risk item.
        val substituteItem = item.proposedSubstitutes.find { it.product.productId == substituteId }
        // The at-risk item always comes first at index 0 and has no status; the substitute follows
        // at index 1 carrying its own status.
        val mappedItems = buildList {
            add(mapItem(item, null, showGroupingInfo))
            if (substituteItem != null) {
                add(mapItem(substituteItem.product, substituteItem.status, showGroupingInfo))
            }
        }.mapIndexed { index, item -> ComposedItem.ContentItem(item, index) }
        ComposedItem.GroupItem(items = mappedItems)
    }

    /**
     * Returns null rather than an empty group when there are no returns.
     */
    private fun mapItemsWith(items: List<ReceiptProductItem>, itemStatus: ItemStatus.Returned): ComposedItem.GroupItem? {
        val mappedItems = items.map {
            itemMapper.mapOrderDetails(
                item = it,
                itemStatus = itemStatus,
                status = null,
            )
        }
            .mapIndexed { index, item -> ComposedItem.ContentItem(item, index) }

        return mappedItems.takeIf { it.isNotEmpty() }
            ?.let { ComposedItem.GroupItem(items = it) }
    }

    /**
     * Both a null list and an empty list give null, so a missing-products section appears only
     * when it has rows.
     */
    private fun mapItemsSection(
        items: List<ReceiptProductItem>?,
    ): ComposedItem.GroupItem? {
        val mappedItems = items?.map { item ->
            itemMapper.mapOrderDetails(
                item = item,
                itemStatus = ItemStatus.Missing.INSTANCE,
                status = null,
            )
        }?.mapIndexed { index, item -> ComposedItem.ContentItem(item, index) }

        return mappedItems?.takeIf { it.isNotEmpty() }
            ?.let { ComposedItem.GroupItem(items = it) }
    }

    private fun mapSubItems(
        items: List<ReceiptProductItem>,
        showGroupingInfo: Boolean,
    ): ComposedItem.GroupItem? {
        // Each original item is followed directly by its substitutes, and indices run across the
        // whole flat list: item A with two substitutes then item B gives A 0, substitutes 1 and 2,
        // B 3.
        val mappedItems = buildList {
            for (item in items) {
                // The original row has a null status; only substitute rows carry their status.
                add(
                    itemMapper.mapOrderDetails(
                        item = item,
                        itemStatus = ItemStatus.Substitutes.INSTANCE,
                        status = null,
                        showExpiration = showGroupingInfo,
                    ),
                )
                addAll(
                    item.substitutes.map {
                        itemMapper.mapOrderDetails(
                            item = it.product,
                            itemStatus = ItemStatus.Substitutes.INSTANCE,
                            status = it.status,
                            showExpiration = showGroupingInfo,
                        )
                    },
                )
            }
        }
            .mapIndexed { index, item -> ComposedItem.ContentItem(item, index) }

        return mappedItems.takeIf { it.isNotEmpty() }
            ?.let { ComposedItem.GroupItem(items = it) }
    }

    /**
     * Used only for at-risk groups, so the ProductAtRisk status is fixed here and the substitute's
     * status, if any, is passed as the order status.
     */
    private fun mapItem(item: ReceiptProductItem, orderStatus: OrderStatus2?, showGroupingInfo: Boolean): ReceiptProductUIModel = itemMapper.mapOrderDetails(
        item = item,
        itemStatus = ItemStatus.ProductAtRisk.INSTANCE,
        status = orderStatus,
        showExpiration = showGroupingInfo,
    )
}
