package com.renmero.mobile.android.feature.address.billing.ui

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress

/**
 * What the billing address sheet does after the view model's uiState changes: close, or hand the
 * saved address back and close.
 */
sealed class DialogEvent {
    data object CloseDialog : DialogEvent()

    data class ConfirmDialog(val billingAddress: BillingAddress) : DialogEvent()
}
