/*
 * Injectable provider that returns the device model string from Build.MODEL.
 */
package com.renmero.mobile.android.lib.auth.domain.usecase;

import android.os.Build;
import javax.inject.Inject;

public final class DeviceModelProvider {
    @Inject
    public DeviceModelProvider() {
    }

    public final String getDeviceModel() {
        return Build.MODEL;
    }
}
