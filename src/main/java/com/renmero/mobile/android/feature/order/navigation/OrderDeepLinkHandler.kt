/*
 * Handles deep links to the orders screen. Each call builds a matcher for the orders path read
 * from string resources. On a match, it asks MainNavigator to open the main screen at the orders
 * destination with an empty bundle.
 */
package com.renmero.mobile.android.feature.order.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.feature.order.OrderResIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import javax.inject.Inject

class OrderDeepLinkHandler @Inject constructor(private val navigator: MainNavigator) : DeepLinkHandler {
    override fun handleDeepLink(activity: Activity, uri: Uri, parameters: Map<String, String>): Boolean {
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        // The "*" authority lets any host match, so only the path decides. A new matcher is built
        // on each call. Returning false leaves the link unhandled here.
        matcher.addURI("*", activity.getString(ResourceIds.ordersDeepLinkPath), ORDERS_MATCH_CODE)

        return when (matcher.match(uri)) {
            ORDERS_MATCH_CODE -> navigateToOrders(activity)
            else -> false
        }
    }

    private fun navigateToOrders(activity: Activity): Boolean {
        navigator.navigateToMain(activity, OrderResIds.resId, Bundle(), false)

        return true
    }

    companion object {
        private const val ORDERS_MATCH_CODE = 2
    }
}
