/*
 * isEnabled returns true on every call, with no condition.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error;

public abstract class NotFoundFlags {

    public static boolean isEnabled() {
        return true;
    }
}
