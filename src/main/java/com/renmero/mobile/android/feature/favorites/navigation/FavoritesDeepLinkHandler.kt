/*
 * Turns an incoming deep link into navigation to the favorites container. The URI's resolved path
 * is compared with three path strings from resources, and each match picks a tab. Only the
 * favorites path also parses the query parameters into filter arguments. The tab and those
 * arguments are packed into a bundle and handed to the main navigator.
 */
package com.renmero.mobile.android.feature.favorites.navigation

import android.app.Activity
import android.net.Uri
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.feature.favorites.FavoritesResourceIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.filters.data.FilterUriParser
import javax.inject.Inject

class FavoritesDeepLinkHandler @Inject constructor(private val coreNavigator: UriPathResolver, private val navigator: MainNavigator) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, uri: Uri, extras: Map<String, String>): Boolean {
        val resolvedPath = coreNavigator.resolvePath(uri)

        // Every matching branch assigns this exactly once, and the else branch returns early, so
        // it is always set by the time the bundle is built.
        val container: FavoritesContainerTab
        val args = when (resolvedPath) {
            activity.resources.getString(ResourceIds.regularsDeepLinkPath) -> {
                container = FavoritesContainerTab.REGULARS
                null
            }

            activity.resources.getString(ResourceIds.favoritesDeepLinkPath) -> {
                container = FavoritesContainerTab.FAVORITES
                // Hands the parser the set of every query parameter name together with the URI
                // itself.
                val sortAndFilterArguments = FilterUriParser.toSortAndFilterArguments(uri.queryParameterNames.toSet(), uri)
                FavoritesArguments(sortAndFilterArguments)
            }

            activity.resources.getString(ResourceIds.shoppingListsDeepLinkPath) -> {
                container = FavoritesContainerTab.SHOPPING_LISTS
                null
            }

            else -> return false
        }

        // The destination must read these exact keys; args is null for the regulars and shopping
        // lists tabs.
        val arguments = bundleOf(
            "tab" to container,
            "favoritesArgs" to args,
        )

        navigator.navigateToMain(activity, FavoritesResourceIds.containerViewId, arguments, false)
        return true
    }
}
