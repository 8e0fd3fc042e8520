/*
 * Turns product items into order-item UI models for the order screen and for past orders, each
 * wrapped in one unnamed group under a title. Both public methods share the same steps: they fall
 * back to a default group name from resources, map every product to its ID, description, basket
 * quantity and one image URL, then wrap the list in a single group. Image URLs come from the first
 * image ID only, sized by the order-card dimension resource.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsPerGroupUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.feature.order.R
import com.renmero.mobile.android.lib.order.ui.mapper.OrderItemsPresentationMapper
import com.renmero.mobile.android.network.ImageUrlProvider
import javax.inject.Inject

internal class OrderItemsPresentationMapperImpl @Inject constructor(
    private val imageUrlProvider: ImageUrlProvider,
    private val resources: Resources
) : OrderItemsPresentationMapper {

    override fun map(
        groupName: String?,
        items: List<ProductItem>,
        isOrderItemsEnabled: Boolean
    ): OrderItemsUiModel? {
        // A disabled flag returns null before any mapping, whatever the items are; an empty item
        // list still yields a model with one empty group.
        if (!isOrderItemsEnabled) return null
        val name = groupName ?: resources.getString(R.string.order_item_group_default_name)
        val orderItems = items.map { OrderItemUiModel(it.productId, it.description, it.basketInfo.itemQuantity, it.imageIds.mapToUrl()) }
        // Everything goes into one group whose own title is an empty string, so the display name
        // sits only on the outer model.
        return OrderItemsUiModel(name, listOf(OrderItemsPerGroupUiModel("", orderItems)))
    }

    override fun mapPastOrderItems(title: String?, products: List<ProductItem>): OrderItemsUiModel? {
        // Unlike map, an empty product list returns null here rather than a model with an empty
        // group.
        if (products.isEmpty()) return null
        val name = title ?: resources.getString(R.string.order_item_group_default_name)
        val orderItems = products.map {
            OrderItemUiModel(it.productId, it.description, it.basketInfo.itemQuantity, it.imageIds.mapToUrl())
        }

        return OrderItemsUiModel(
            name,
            listOf(OrderItemsPerGroupUiModel("", orderItems)),
        )
    }

    /**
     * Only the first image ID is used; an empty list gives an empty string, not null.
     */
    private fun List<String>.mapToUrl(): String {
        return firstOrNull()?.let {
            imageUrlProvider.getUrl(it, resources.getDimensionPixelSize(R.dimen.imageSizeInOrderCard))
        }.orEmpty()
    }
}
