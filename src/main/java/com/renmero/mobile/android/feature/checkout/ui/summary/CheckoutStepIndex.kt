package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryStep

class CheckoutStepIndex @javax.inject.Inject constructor() {

    // Position of the step's section in the given list of section keys
    fun indexOfStep(step: SummaryStep, steps: List<String>): Int = when (step) {
        // TOP always maps to the first position, whatever the list holds.
        SummaryStep.TOP -> TOP_INDEX
        // indexOf returns -1 when the section key is absent.
        SummaryStep.DELIVERY -> steps.indexOf("deliveryInfo")
        SummaryStep.TNC -> steps.indexOf("tnc")
        SummaryStep.PAYMENT -> steps.indexOf("payment")
    }

    companion object {
        const val TOP_INDEX = 0
    }
}
