package com.renmero.mobile.android.feature.updatepayment.ui;

public interface FailedPaymentsDialogInjector {
    /**
     * Supplies a FailedPaymentsDialogFragment with its dependencies after the fragment is created.
     */
    void inject(FailedPaymentsDialogFragment obj);
}
