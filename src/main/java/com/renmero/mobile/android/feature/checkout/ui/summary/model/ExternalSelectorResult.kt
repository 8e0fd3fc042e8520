/*
 * Pairs an optional payment selection with an external selector UI variant.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection

data class ExternalSelectorResult(
    val selection: PaymentSelection?,
    val variant: PaymentUIVariant.ExternalSelectorUI,
)
