/*
 * Checks whether a URI matches the basket path from string resources under any host. On a match it
 * navigates to the basket screen and returns true; any other URI returns false.
 */
package com.renmero.mobile.android.feature.basket.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import javax.inject.Inject

class BasketDeepLinkHandler @Inject constructor(
    private val navigator: Navigator
) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, uri: Uri, arguments: Map<String, String>): Boolean {
        val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            // The "*" authority accepts any host. Match code 1 is the value match returns for this
            // path, and it selects the navigation branch below.
            addURI("*", activity.getString(R.string.deep_link_basket_path), 1)
        }
        return when (matcher.match(uri)) {
            1 -> {
                navigator.navigate(BasketParams(activity))
                true
            }
            else -> false
        }
    }

    companion object
}
