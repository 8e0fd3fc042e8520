package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How an order reaches the customer; [id] is the method's key. */
@Parcelize
enum class DeliveryMethod(val id: String) : Parcelable {
    UNSPECIFIED("UNSPECIFIED"),
    HOME_DELIVERY("HOME_DELIVERY"),
    CUSTOMER_COLLECTION("CUSTOMER_COLLECTION"),
    COLLECTION_POINT_HOME_DELIVERY("COLLECTION_POINT_HOME_DELIVERY"),
    SHIPPING("SHIPPING"),
    EXPRESS("EXPRESS"),
    UNKNOWN("UNKNOWN"),
}
