/*
 * Reports true from isEnabled on every call, with no inputs or state.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist;

public abstract class CustomerInformationListFlags {
    public static final boolean isEnabled() {
        return true;
    }
}
