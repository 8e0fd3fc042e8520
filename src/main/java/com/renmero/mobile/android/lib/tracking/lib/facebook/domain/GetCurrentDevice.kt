/*
 * Turns the raw type reported by DeviceIdentifier into one of two labels sent with Facebook
 * events. Only an exact "Android" value gives the mobile label, and any other value falls through
 * to the tablet label.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.domain

import com.renmero.mobile.android.network.DeviceIdentifier
import javax.inject.Singleton

@Singleton
internal class GetCurrentDevice(
    private val deviceIdentifier: DeviceIdentifier
) {

    fun getDeviceType(): String =
        if (deviceIdentifier.getDeviceType() == "Android") {
            DEVICE_TYPE_MOBILE
        } else {
            DEVICE_TYPE_TABLET
        }

    private companion object {
        private const val DEVICE_TYPE_MOBILE = "Android Mobile"
        private const val DEVICE_TYPE_TABLET = "Android Tablet"
    }
}
