/*
 * Builds a PaymentModel from the navigation arguments stored in a SavedStateHandle.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import com.renmero.mobile.android.feature.updatepayment.ui.model.PaymentModel;
import javax.inject.Inject;

public final class UpdatePaymentStateMapperImpl implements UpdatePaymentStateMapper {
    @Inject
    public UpdatePaymentStateMapperImpl() {
    }

    @Override
    public PaymentModel toState(androidx.lifecycle.SavedStateHandle savedState) {
        // The failed payment refs and page view id are read from FailedPaymentsDialogFragmentArgs
        // and passed to PaymentModel in that order.
        FailedPaymentsDialogFragmentArgs args = FailedPaymentsDialogFragmentArgs.Companion.fromSavedStateHandle(savedState);
        return new PaymentModel(args.getFailedPaymentRefs(), args.getPageViewId());
    }
}
