package com.renmero.mobile.android.feature.order.ui.mapper

/**
 * What an order card shows for live tracking: OrderTrackingMapper builds it from the order's tracking status, and
 * OrderItemMapper turns status into the card title, icon into the card drawable and arrivalStatus into the
 * analytics card status.
 */
data class TrackingState(
    val status: TrackingStatus,
    val icon: IconType,
    val arrivalStatus: ArrivalStatus,
)

enum class TrackingStatus {
    UPCOMING,
    YOU_ARE_NEXT,
    WE_ARE_ON_THE_WAY,
    WE_ARE_HERE,
}

enum class IconType {
    ORDERS_PLACED,
    ACCOUNT,
    DELIVERY_VAN,
}

enum class ArrivalStatus {
    UPCOMING,
    YOU_ARE_NEXT,
    WE_ARE_ON_THE_WAY,
}
