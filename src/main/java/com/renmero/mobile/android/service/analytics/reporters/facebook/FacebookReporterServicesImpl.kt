/*
 * Answers the device type by delegating to GetCurrentDevice, which yields a mobile or tablet
 * label.
 */
package com.renmero.mobile.android.service.analytics.reporters.facebook

class FacebookReporterServicesImpl(
    private val getCurrentDevice: GetCurrentDevice,
) : FacebookReporterServices {
    override fun getDeviceType(): String = getCurrentDevice.getDeviceCategory()
}
