/*
 * Maps a tracking emphasis to the alert banner type of the same name, for example INFO to Info.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation;

import app.core.si;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;

public abstract class OrderTrackingAlertMapper {
    public static final AlertBannerType toAlertBannerStatus(Emphasis emphasis) {
        switch (emphasis) {
            case INFO:
                return AlertBannerType.Info;
            case SUCCESS:
                return AlertBannerType.Success;
            case WARNING:
                return AlertBannerType.Warning;
            case ERROR:
                return AlertBannerType.Error;
            // Any other value lands here, and the method returns null after si.a(). A null
            // emphasis fails earlier, at the switch, with a NullPointerException.
            default:
                si.a();
                return null;
        }
    }
}
