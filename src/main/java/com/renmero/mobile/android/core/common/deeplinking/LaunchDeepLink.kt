package com.renmero.mobile.android.core.common.deeplinking

import android.app.Activity
import android.net.Uri
import com.renmero.mobile.android.core.util.DeepLinkLauncher

/**
 * Launches a deep link from an activity, with the extras handed on to the link's handler.
 */
class LaunchDeepLink(
    private val uriHandler: DeepLinkLauncher,
) {

    fun launch(activity: Activity, uri: Uri, extras: Map<String, Any>) {
        uriHandler.launchDeepLink(activity, uri, extras, null)
    }
}
