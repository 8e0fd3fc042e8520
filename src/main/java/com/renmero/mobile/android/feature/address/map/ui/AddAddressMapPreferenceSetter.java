/*
 * Writes an AppPreferences instance straight into AddAddressMapActivity's preferenceStore field,
 * so that field cannot be private.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;

public abstract class AddAddressMapPreferenceSetter {
    public static void setPreferenceStore(AddAddressMapActivity activity, AppPreferences preferenceStore) {
        activity.preferenceStore = preferenceStore;
    }
}
