/*
 * Reads device and build facts on each call, with nothing cached. Every getter queries the system
 * settings, the current configuration or an injected provider again. value and deviceType just
 * return getDeviceId and getDeviceType.
 */
package com.renmero.mobile.android.network;

import javax.inject.Inject;

import android.content.Context;
import android.provider.Settings;

import com.renmero.mobile.android.core.BuildConfigProvider;
import com.renmero.mobile.android.core.BuildProvider;

/**
 * Identifies the device to the shop's servers and analytics: its id, its type ("Android" for a
 * phone, "AndroidTablet" for a tablet), the app version and the OS version.
 */
public class DeviceIdentifier {

    private static final int TABLET_MIN_WIDTH_DP = 600;

    private final Context context;
    private final BuildConfigProvider buildConfigProvider;
    private final BuildProvider buildProvider;

    @Inject
    public DeviceIdentifier(@dagger.hilt.android.qualifiers.ApplicationContext Context context, BuildConfigProvider buildConfigProvider, BuildProvider buildProvider) {
        this.context = context;
        this.buildConfigProvider = buildConfigProvider;
        this.buildProvider = buildProvider;
    }

    public String getDeviceId() {
        // ANDROID_ID may come back null, and callers then get an empty string instead.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String value() {
        return getDeviceId();
    }

    public String getDeviceType() {
        // smallestScreenWidthDp does not change when the screen rotates, so the result is the same
        // in both orientations. A 600 by 960 dp screen counts as a tablet, while a 411 dp wide one
        // is a phone.
        boolean tablet = context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
        return tablet ? "AndroidTablet" : "Android";
    }

    public String deviceType() {
        return getDeviceType();
    }

    public String getAppVersion() {
        return buildConfigProvider.getVersionName();
    }

    public String getOsVersion() {
        return buildProvider.getOsVersion();
    }
}
