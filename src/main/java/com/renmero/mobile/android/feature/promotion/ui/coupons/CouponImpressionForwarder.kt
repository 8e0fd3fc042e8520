/*
 * Adapts the view model's coupon impression handler to a plain (Coupon, Int) function, passing
 * each reported coupon and its index straight through.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon

private class CouponImpressionForwarder(private val viewModel: CouponsViewModel) : (Coupon, Int) -> Unit {

    override fun invoke(coupon: Coupon, index: Int) = forwardCouponImpression(coupon, index)

    private fun forwardCouponImpression(coupon: Coupon, index: Int) {
        viewModel.onCouponImpression(coupon, index)
    }
}
