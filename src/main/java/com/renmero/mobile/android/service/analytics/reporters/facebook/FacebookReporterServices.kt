/*
 * Gives Facebook event conversion a device type string.
 */
package com.renmero.mobile.android.service.analytics.reporters.facebook

fun interface FacebookReporterServices {
    fun getDeviceType(): String
}
