/*
 * Handles the financing options result: only a Confirmed result stores its financing options in
 * the activity's view model, and every other result is ignored.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.lib.instalments.ui.ShowFinancingOptions

internal class FinancingOptionResultHandler(private val activity: CheckoutSummaryActivity) : (ShowFinancingOptions.Result) -> Unit {

    override fun invoke(result: ShowFinancingOptions.Result) {
        when (result) {
            is ShowFinancingOptions.Result.Confirmed -> activity.viewModelOf()
                .setFinancingOption(result.financingOptions)
            else -> Unit
        }
    }
}
