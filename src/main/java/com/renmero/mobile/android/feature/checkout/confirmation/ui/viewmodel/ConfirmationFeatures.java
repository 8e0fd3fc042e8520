/*
 * Feature switch whose isEnabled check unconditionally returns true and holds no state.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

public abstract class ConfirmationFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
