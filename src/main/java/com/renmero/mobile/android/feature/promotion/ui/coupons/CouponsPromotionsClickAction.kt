/*
 * No-argument action that forwards a click to the view model's onBackPressed handler.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

private class CouponsPromotionsClickAction(private val viewModel: CouponsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackPressed()
    }
}
