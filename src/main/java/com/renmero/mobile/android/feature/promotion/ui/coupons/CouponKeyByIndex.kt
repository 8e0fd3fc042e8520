/*
 * Maps a grid index to a string key, for example 2 to "Coupon-item-key-2".
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

internal object CouponKeyByIndex : (Int) -> String {

    override fun invoke(index: Int) = "Coupon-item-key-$index"
}
