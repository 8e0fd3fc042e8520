/*
 * Serializable select_coupon analytics event with the coupon id, name and an index typed as
 * Double.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class SelectCouponEventV1(
    val id: String,
    val index: Double,
    val name: String,
) : GoogleAnalyticsEvent {
    override val event: String = "select_coupon"
}
