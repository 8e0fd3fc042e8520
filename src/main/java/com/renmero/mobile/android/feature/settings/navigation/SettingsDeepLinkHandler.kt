/*
 * Handles a deep link by matching its path against the settings path from the activity's string
 * resources, accepting any host. On a match it opens the settings destination in the main
 * navigator with an empty Bundle and returns true, marking the link as handled; otherwise it
 * returns false.
 */
package com.renmero.mobile.android.feature.settings.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.feature.settings.SettingsResourceIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import javax.inject.Inject

public class SettingsDeepLinkHandler @Inject constructor(private val navigator: MainNavigator) : DeepLinkHandler {
    override fun handleDeepLink(
        activity: Activity,
        data: Uri,
        params: Map<String, String>,
    ): Boolean {
        // A new matcher is built on each call from the activity's resources, so no state is kept
        // between calls.
        val uriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                // Code 1 is the only registered match; unmatched URIs fall through to NO_MATCH.
                addURI("*", activity.getString(ResourceIds.settingsDeepLinkPath), 1)
            }
        return when (uriMatcher.match(data)) {
            1 -> {
                navigator.navigateToMain(activity, SettingsResourceIds.settingsDestination, Bundle(), false)
                true
            }

            else -> false
        }
    }
}
