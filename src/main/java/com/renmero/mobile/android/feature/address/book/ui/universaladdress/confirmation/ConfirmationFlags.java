/*
 * isEnabled always returns true; nothing can switch it off.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation;

public abstract class ConfirmationFlags {

    public static boolean isEnabled() {
        return true;
    }
}
