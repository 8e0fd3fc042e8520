package com.renmero.mobile.android.feature.order.ui.orders

import com.renmero.mobile.android.core.common.domain.model.order.OrderItem

/** An order of the orders list, upcoming or past: the order item the presentation mapper makes. */
typealias AnyOrder = OrderItem
