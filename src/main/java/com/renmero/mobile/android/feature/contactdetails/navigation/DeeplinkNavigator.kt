/*
 * Handles an incoming deep link by checking whether its path is the book-slot path from resources.
 * On a match it reopens the main screen with booking extras, using an injected MainNavigator to
 * build the intent.
 */
package com.renmero.mobile.android.feature.contactdetails.navigation

import android.app.Activity
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import javax.inject.Inject

class DeeplinkNavigator @Inject constructor(
    private val navigator: MainNavigator,
) : DeepLinkHandler {
    override fun handleDeepLink(activity: Activity, uri: Uri, data: Map<String, String>): Boolean {
        // Matches the book-slot path on any host
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        // The wildcard host plus the resource path means a match returns code 1 and anything else
        // returns NO_MATCH.
        matcher.addURI("*", activity.getString(ResourceIds.bookSlot), 1)
        return when (matcher.match(uri)) {
            1 -> {
                // CLEAR_TOP with SINGLE_TOP reuses a main activity already on the stack instead of
                // adding a new one. A missing date query leaves the date extra null.
                val intent = navigator.createMainIntent(activity)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("argBookSlot", true)
                    .putExtra("argBookSlotDate", uri.getQueryParameter("date"))
                activity.startActivity(intent)
                true
            }

            else -> {
                false
            }
        }
    }

    companion object
}
