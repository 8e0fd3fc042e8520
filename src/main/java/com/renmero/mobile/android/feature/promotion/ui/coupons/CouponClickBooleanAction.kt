/*
 * Adapts a coupon click callback to a no-argument action that returns Boolean.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon

internal class CouponClickBooleanActionImpl(
    private val onCouponClick: (Coupon, Int) -> Unit,
    private val coupon: Coupon,
    private val index: Int
) : () -> Boolean {

    /**
     * Runs the callback, then always returns true, meaning handled.
     */
    override operator fun invoke() = true.also {
        onCouponClick(coupon, index)
    }
}
