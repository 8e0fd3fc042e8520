/*
 * No-argument action that forwards a retry click to the view model.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

private class CouponsRetryAction(private val viewModel: CouponsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryClicked()
    }
}
