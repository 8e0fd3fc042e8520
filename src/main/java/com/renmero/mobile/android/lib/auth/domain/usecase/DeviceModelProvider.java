package com.renmero.mobile.android.lib.auth.domain.usecase;

import android.os.Build;

public final class DeviceModelProvider {
    public DeviceModelProvider() {
    }

    /**
     * Reads Build.MODEL on every call rather than caching it.
     */
    public final String getDeviceModel() {
        String MODEL = Build.MODEL;
        return MODEL;
    }
}
