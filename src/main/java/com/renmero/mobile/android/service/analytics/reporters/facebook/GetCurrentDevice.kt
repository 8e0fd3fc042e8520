/*
 * Labels the device as Android Mobile or Android Tablet from the device identifier's reported
 * type.
 */
package com.renmero.mobile.android.service.analytics.reporters.facebook

import com.renmero.mobile.android.network.DeviceIdentifier

import javax.inject.Singleton

@Singleton
class GetCurrentDevice(
    private val deviceIdentifier: DeviceIdentifier,
) {
    /**
     * Only an exact "Android" type means mobile; any other value counts as tablet.
     */
    fun getDeviceCategory(): String = when (deviceIdentifier.getDeviceType()) {
        "Android" -> "Android Mobile"
        else -> "Android Tablet"
    }
}
