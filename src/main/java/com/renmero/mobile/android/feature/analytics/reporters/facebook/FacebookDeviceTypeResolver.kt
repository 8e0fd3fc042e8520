/*
 * Maps the UserAgentProvider device type to a label: exactly "Android" gives "Android Mobile", and
 * any other value gives "Android Tablet".
 */
package com.renmero.mobile.android.feature.analytics.reporters.facebook

import com.renmero.mobile.android.network.UserAgentProvider
import javax.inject.Inject

internal class FacebookDeviceTypeResolver @Inject constructor(private val platformInfo: UserAgentProvider) {
    fun deviceType(): String = when (platformInfo.deviceType) {
        "Android" -> "Android Mobile"
        else -> "Android Tablet"
    }
}
