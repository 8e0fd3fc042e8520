/*
 * Offers a static toggle check that returns true on every call.
 */
package com.renmero.mobile.android.feature.address.ui.addresslist.collection.map;

public abstract class MapFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
