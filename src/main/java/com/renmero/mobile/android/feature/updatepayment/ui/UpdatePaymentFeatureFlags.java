/*
 * Reports the update-payment feature as enabled; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

public abstract class UpdatePaymentFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
