/*
 * Declares the conversion from a SavedStateHandle to the PaymentModel state.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.feature.updatepayment.ui.model.PaymentModel;

public interface UpdatePaymentStateMapper {
    PaymentModel toState(androidx.lifecycle.SavedStateHandle savedStateHandle);
}
