package com.renmero.mobile.android.lib.order.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel

/**
 * Builds the order items section of a placed order; null means no section is shown.
 */
interface OrderItemsPresentationMapper {

    fun map(groupName: String?, items: List<ProductItem>, isOrderItemsEnabled: Boolean): OrderItemsUiModel?

    fun mapPastOrderItems(title: String?, products: List<ProductItem>): OrderItemsUiModel?
}
