package com.renmero.mobile.android.lib.instalments.domain.model

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption

/**
 * The payment options of the checkout's instalments section: the financing offer (if any) with
 * whether it is chosen, and the save-payment-method checkbox. Written from its readers.
 */
data class PaymentOptions(
    val financing: Financing,
    val savePaymentMethod: SavePaymentMethod,
) {
    /** The financing offer (null when there is none) and whether the customer picked it. */
    data class Financing(
        val option: FinancingOption?,
        val isSelected: Boolean,
    )

    /** The save-payment-method checkbox: its state and its text. */
    data class SavePaymentMethod(
        val isChecked: Boolean,
        val text: String,
    )

    /** What the customer picked: pay by card or by financing. */
    enum class Selected {
        Cards,
        Financing,
    }
}
