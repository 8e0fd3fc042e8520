/*
 * Adapts a coupon click callback to an action taking one String; the String is ignored and the
 * bound coupon and index are reported.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon

private class CouponTextClickActionImpl(
    private val onCouponClick: (Coupon, Int) -> Unit,
    private val coupon: Coupon,
    private val index: Int
) : (String) -> Unit {

    override fun invoke(it: String) = onCouponClick(coupon, index)
}
