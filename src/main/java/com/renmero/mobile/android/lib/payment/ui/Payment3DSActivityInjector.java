package com.renmero.mobile.android.lib.payment.ui;

public interface Payment3DSActivityInjector {
    /**
     * BasePaymentActivity casts generatedComponent() to this type and calls inject at most once per activity.
     */
    void inject(Payment3DSActivity payment3DSActivity);
}
