/*
 * A (Coupon, Int) callback that does nothing; any coupon and index it receives are discarded.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon

private object CouponsPreviewIgnoreCoupon2 : (Coupon, Int) -> Unit {
    fun ignoreCouponEvent(coupon: Coupon, index: Int) = Unit
    override fun invoke(coupon: Coupon, index: Int) = ignoreCouponEvent(coupon, index)
}
