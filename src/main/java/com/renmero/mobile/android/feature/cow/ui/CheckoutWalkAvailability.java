/*
 * Reports the checkout walk as available: isAvailable returns true on every call.
 */
package com.renmero.mobile.android.feature.cow.ui;

public abstract class CheckoutWalkAvailability {
    public static boolean isAvailable() {
        return true;
    }
}
