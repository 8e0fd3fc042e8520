/*
 * Forwards a terms and conditions message string to the activity to display.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

internal class TermsMessageHandler(private val activity: CheckoutSummaryActivity) : (String) -> Unit {

    override fun invoke(message: String) {
        activity.showTermsAndConditionsMessage(message)
    }
}
