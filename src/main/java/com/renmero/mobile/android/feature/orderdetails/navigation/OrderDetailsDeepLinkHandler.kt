/*
 * Handles deep links that lead to the order details screen. handleDeepLink builds a UriMatcher
 * from a path resource for any host and, on a match, hands off to navigateToOrderDetails. That
 * method extracts the order id from the path with a regex taken from resources, packs it with
 * optional source extras into fragment arguments, and navigates through MainNavigator. Returning
 * false tells the caller the link was not handled.
 */
package com.renmero.mobile.android.feature.orderdetails.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.feature.orderdetails.OrderDetailsResIds
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsFragmentArgs
import java.util.UUID
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import javax.inject.Inject

internal class OrderDetailsDeepLinkHandler @Inject constructor(private val navigator: MainNavigator) : DeepLinkHandler {

    override fun handleDeepLink(screen: Activity, uri: Uri, extras: Map<String, String>): Boolean {
        // Built on each call from the activity's string resource; the * authority matches any
        // host, and 1 is the only code registered.
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("*", screen.getString(ResourceIds.orderDetailsDeepLinkPath), 1)
        }
        return when (uriMatcher.match(uri)) {
            1 -> navigateToOrderDetails(uri, screen, extras)
            else -> false
        }
    }

    fun navigateToOrderDetails(uri: Uri, screen: Activity, extras: Map<String, Any?>): Boolean {
        val path = uri.path ?: return false
        val regex = Regex(screen.getString(ResourceIds.orderIdPattern))
        val matchResult = regex.find(path)
        // The path must contain exactly one order id match
        if (matchResult != null && matchResult.next() == null) {
            val orderId = matchResult.value
            // Extras that are absent or of the wrong type become null through the safe casts
            // instead of throwing.
            val sourceEventId = extras["sourceEventId"] as? UUID
            val source = extras["source"] as? PageViewEvent.Source
            val arguments = OrderDetailsFragmentArgs(
                orderRef = orderId,
                isExternal = false,
                sourcePageViewId = sourceEventId,
                source = source
            ).toBundle()
            navigator.navigateToMain(screen, OrderDetailsResIds.resourceId, arguments, false)
            return true
        }
        return false
    }

    companion object
}
