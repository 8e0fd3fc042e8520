/*
 * Reports loyalty availability; isAvailable is hard-coded to true.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty;

public abstract class LoyaltyAvailability {
    public static boolean isAvailable() {
        return true;
    }
}
