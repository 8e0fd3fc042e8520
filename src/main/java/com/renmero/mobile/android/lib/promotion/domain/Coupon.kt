/*
 * Describes a coupon as immutable data: an id, value and description texts, an optional due date,
 * and the products it shows.
 */
package com.renmero.mobile.android.lib.promotion.domain

@Suppress("LongParameterList")
data class Coupon(
    val promotionId: String,
    val value: String,
    val description: String,
    val imageIds: List<CouponProduct>,
    val dueDate: String?,
) {
    /**
     * Every display flag defaults to false and the overlay resource to null, so most products need
     * only an image URL and a name.
     */
    data class CouponProduct(
        val imageUrl: String,
        val productName: String,
        val restrictImage: Boolean = false,
        val imageOverlayRes: Int? = null,
        val requiresAgeVerification: Boolean = false,
        val shouldBlur: Boolean = false,
    )
}
