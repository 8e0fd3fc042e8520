package com.renmero.mobile.android.lib.order.details.domain.model

/**
 * The receipt mappers name a substitute line's status OrderStatus: it is [OrderStatus2].
 */
typealias OrderStatus = OrderStatus2
