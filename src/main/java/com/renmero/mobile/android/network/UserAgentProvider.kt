/*
 * Builds the user agent string from a prefix resource, a tablet flag, the app version, and the
 * device's release version and model; each property is recomputed on every read.
 */
package com.renmero.mobile.android.network

import android.content.Context
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.BoolResourceIds
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.ResourceIds

class UserAgentProvider @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val sessionStore: AppBuildInfo,
    private val deviceInfo: DeviceBuildInfo
) {

    val deviceType get() = if (context.resources.getBoolean(BoolResourceIds.isTablet)) "AndroidTablet" else "Android"

    val appVersion get() = sessionStore.getAppVersionName()

    /**
     * Example: prefix "X", a tablet, version 2.1 and release 14 give
     * "X-AndroidTablet-Application/2.1 (Android/14) " followed by the model.
     */
    val userAgent get() = "${context.getString(ResourceIds.userAgentPrefix)}-$deviceType-Application/$appVersion (Android/${deviceInfo.getReleaseVersion()}) ${deviceInfo.getModel()}"

    companion object
}
