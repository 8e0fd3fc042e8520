package com.renmero.mobile.android.core.common.data.dto

import kotlinx.serialization.Serializable

/**
 * How an order's delivery is tracked, as the order DTOs carry it; lib.order's OrderTypeMapper maps
 * each constant onto the domain DeliveryTracking of the same name.
 */
@Serializable
enum class DeliveryTrackingType {
    DIRECT_TO_CUSTOMER,
    EXTERNAL_UPDATES,
    MULTI_STOP_ROUTE,
}
