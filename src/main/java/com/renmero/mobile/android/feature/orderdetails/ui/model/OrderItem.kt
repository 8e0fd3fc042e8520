/*
 * Describes one order line for the details screen: the product, its quantity, its item type,
 * whether it is missing, and an optional substitute status, which defaults to null.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.order.SubstituteStatus

data class OrderItem(
    val productInfo: ProductItem,
    val quantity: Int,
    val type: OrderItemType,
    val missing: Boolean,
    val substituteStatus: SubstituteStatus? = null,
)
