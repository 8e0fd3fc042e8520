/*
 * Feature switch that is fixed on: isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails;

public abstract class ContactDetailsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
