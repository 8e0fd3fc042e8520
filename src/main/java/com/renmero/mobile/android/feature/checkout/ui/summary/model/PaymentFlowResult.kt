/*
 * Bundles an optional payment selection, a UI variant and a selection state, within this module
 * only.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection

internal data class PaymentFlowResult(
    val selection: PaymentSelection?,
    val paymentUIVariant: PaymentUIVariant,
    val selectionIntent: SelectionState,
)
