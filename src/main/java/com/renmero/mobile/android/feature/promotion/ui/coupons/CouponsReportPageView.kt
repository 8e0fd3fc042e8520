/*
 * No-argument action that asks the view model to report a page view.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

private class CouponsReportPageView(private val viewModel: CouponsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reportPageView()
    }
}
