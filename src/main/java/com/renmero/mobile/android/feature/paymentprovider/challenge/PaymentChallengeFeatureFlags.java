/*
 * isEnabled takes no input and always returns true.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge;

public abstract class PaymentChallengeFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
