package com.renmero.mobile.android.core.common.domain.model

/** How an order reaches the customer, as DeliveryMethod.toDeliveryType() sorts the delivery methods. */
enum class DeliveryType {
    HOME_DELIVERY,
    CLICK_AND_COLLECT,
}
