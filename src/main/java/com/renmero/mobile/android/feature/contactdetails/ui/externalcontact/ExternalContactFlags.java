/*
 * Feature switch fixed on: isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

public abstract class ExternalContactFlags {
    public static boolean isEnabled() {
        return true;
    }
}
