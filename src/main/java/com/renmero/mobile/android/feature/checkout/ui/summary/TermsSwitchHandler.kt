/*
 * Forwards whether the terms and conditions switch should be visible to the activity.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

internal class TermsSwitchHandler(private val activity: CheckoutSummaryActivity) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        activity.showTermsAndConditionsSwitch(visible)
    }
}
