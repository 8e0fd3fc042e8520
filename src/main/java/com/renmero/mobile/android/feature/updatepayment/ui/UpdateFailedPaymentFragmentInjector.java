package com.renmero.mobile.android.feature.updatepayment.ui;

public interface UpdateFailedPaymentFragmentInjector {
    /**
     * Supplies an UpdateFailedPaymentFragment with its dependencies after the fragment is created.
     */
    void inject(UpdateFailedPaymentFragment obj);
}
