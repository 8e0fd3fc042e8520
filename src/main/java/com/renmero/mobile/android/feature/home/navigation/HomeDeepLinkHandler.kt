/*
 * Opens the home destination when a deep link's resolved path is empty or matches either home path
 * string, and passes a flag saying whether the delivery destination selector should show. For any
 * other path, handleDeepLink navigates nowhere and returns false.
 */
package com.renmero.mobile.android.feature.home.navigation

import android.app.Activity
import android.net.Uri
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import javax.inject.Inject

class HomeDeepLinkHandler @Inject constructor(
    private val uriResolver: UriPathResolver,
    private val navigationRouter: MainNavigator
) : DeepLinkHandler {

    override fun handleDeepLink(
        activity: Activity,
        uri: Uri,
        extras: Map<String, String>
    ): Boolean {
        val path = uriResolver.resolvePath(uri)
        // An empty resolved path also counts as home, so a link with no path lands on the home
        // destination.
        return if (path in setOf("", activity.getString(R.string.deep_link_path_home), activity.getString(R.string.deep_link_path_home_alternative))) {
            val arguments = bundleOf(
                "shouldShowDeliveryDestinationSelector" to
                        uri.getBooleanQueryParameter(
                            activity.getString(R.string.deep_link_query_show_delivery_destination_selector),
                            false
                        )
            )
            navigationRouter.navigateToMain(activity, R.id.home_destination, arguments, false)
            true
        } else {
            false
        }
    }

    companion object
}
