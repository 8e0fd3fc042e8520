package com.renmero.mobile.android.feature.checkout.ui.summary.model

import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup

/**
 * Skip and Failed carry no data; only Update holds a selected payment method group.
 */
internal sealed interface PaymentUpdateState {

    data object Skip : PaymentUpdateState

    data object Failed : PaymentUpdateState

    data class Update(
        val selectedPaymentMethodGroup: SelectedPaymentMethodGroup,
    ) : PaymentUpdateState
}
