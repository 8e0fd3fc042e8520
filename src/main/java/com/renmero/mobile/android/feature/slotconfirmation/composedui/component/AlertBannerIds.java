/*
 * Builds an alert banner identifier by appending the given index to a fixed prefix.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui.component;

public final class AlertBannerIds {
    public static final AlertBannerIds INSTANCE = new AlertBannerIds();

    public final String alertBannerId(int index) {
        return "alert-banner_" + index;
    }
}
