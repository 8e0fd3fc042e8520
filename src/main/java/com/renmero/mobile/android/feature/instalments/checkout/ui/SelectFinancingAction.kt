/*
 * Wraps onSelect as a no-argument callback that always reports the Financing choice, suitable for
 * click handlers.
 */
package com.renmero.mobile.android.feature.instalments.checkout.ui

import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions

internal class SelectFinancingAction(
    private val onSelect: (PaymentOptions.Selected) -> Unit
) : () -> Unit {

    override fun invoke() {
        onSelect(PaymentOptions.Selected.Financing)
    }
}
