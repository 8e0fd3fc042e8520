/*
 * Always reports Korea address search as enabled, without reading any flag.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

public abstract class AddressFlags {

    public static boolean isKoreaSearchEnabled() {
        return true;
    }
}
