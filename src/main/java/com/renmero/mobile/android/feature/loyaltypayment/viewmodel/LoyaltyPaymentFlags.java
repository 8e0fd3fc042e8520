/*
 * Holds a static isEnabled check that returns true unconditionally.
 */
package com.renmero.mobile.android.feature.loyaltypayment.viewmodel;

public abstract class LoyaltyPaymentFlags {

    public static boolean isEnabled() {
        return true;
    }
}
