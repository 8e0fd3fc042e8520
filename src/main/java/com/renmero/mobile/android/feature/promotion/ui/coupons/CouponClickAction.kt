/*
 * Binds one coupon and its position to a shared click callback so that they can be passed as a
 * no-argument action.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon

private class CouponClickActionImpl(
    private val onCouponClick: (Coupon, Int) -> Unit,
    private val coupon: Coupon,
    private val index: Int
) : () -> Unit {

    override operator fun invoke() = onCouponClick(coupon, index)
}
