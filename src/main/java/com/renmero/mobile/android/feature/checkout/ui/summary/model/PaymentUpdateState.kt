package com.renmero.mobile.android.feature.checkout.ui.summary.model

import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup

/**
 * SkipState and FailedState carry no data; only UpdateState holds a selected payment method group.
 */
internal sealed interface PaymentUpdateState {

    data object SkipState : PaymentUpdateState

    data object FailedState : PaymentUpdateState

    data class UpdateState(
        val selectedPaymentMethodGroup: SelectedPaymentMethodGroup,
    ) : PaymentUpdateState
}
