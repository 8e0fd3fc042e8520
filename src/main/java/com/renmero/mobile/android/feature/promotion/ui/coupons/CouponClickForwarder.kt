/*
 * Adapts the view model's coupon selection handler to a plain (Coupon, Int) function, so UI code
 * gets a callback instead of the view model.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon

private class CouponClickForwarder(private val viewModel: CouponsViewModel) : (Coupon, Int) -> Unit {

    override fun invoke(coupon: Coupon, index: Int) = forwardCouponClick(coupon, index)

    private fun forwardCouponClick(coupon: Coupon, index: Int) {
        viewModel.onCouponSelected(coupon, index)
    }
}
