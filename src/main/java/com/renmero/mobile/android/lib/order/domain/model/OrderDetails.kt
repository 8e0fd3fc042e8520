package com.renmero.mobile.android.lib.order.domain.model

/** The confirmation and order details screens name the placed order's details from this package. */
typealias OrderDetails = com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails
