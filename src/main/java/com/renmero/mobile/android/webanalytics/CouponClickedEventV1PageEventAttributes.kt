/*
 * Holds the clicked coupon's identifier, serialized under the JSON key couponId.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponClickedEventV1PageEventAttributes(
    @SerialName("couponId") val couponID: String,
)
