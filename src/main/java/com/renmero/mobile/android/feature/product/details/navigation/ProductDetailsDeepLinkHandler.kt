/*
 * Turns product deep links into a call to ProductDetailsNavigator. handleDeepLink builds a
 * UriMatcher from route strings in resources for any host, and asks ProductUriParser for the
 * product ID from the query or the path. It returns false when no route matches or no ID is found,
 * and true after launching.
 */
package com.renmero.mobile.android.feature.product.details.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigator
import javax.inject.Inject

internal class ProductDetailsDeepLinkHandler @Inject constructor(
    private val productDetailsNavigator: ProductDetailsNavigator,
    private val uriParser: ProductUriParser,
) : DeepLinkHandler {

    override fun handleDeepLink(activity: Activity, uri: Uri, params: Map<String, String>): Boolean {
        // removeSurrounding strips a slash only when there is one at both ends, so a resource of
        // /product/ becomes product while /product is left unchanged.
        val productIdPath = activity.getString(R.string.path_route_product_id).removeSurrounding("/")
        val productPath = activity.getString(R.string.path_route_product).removeSurrounding("/")
        val productImportantPath = activity.getString(R.string.path_route_product_important).removeSurrounding("/")
        val productSkuPath = activity.getString(R.string.path_route_product_sku).removeSurrounding("/")
        val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("*", productIdPath, PRODUCT_ID)
            addURI("*", productSkuPath, PRODUCT_SKU)
            // The trailing * matches any single path segment after this route.
            addURI("*", "$productImportantPath/*", PRODUCT_DETAILS)
            addURI("*", productPath, PRODUCT_DETAILS)
            addURI("*", "$productPath/details", PRODUCT_DETAILS)
        }

        // NO_MATCH or a null ID from the parser makes the handler return false; for example, a
        // link ending in /123/details yields 123.
        val productId = when (matcher.match(uri)) {
            PRODUCT_ID, PRODUCT_SKU -> uriParser.parseIdOrSku(uri)
            PRODUCT_DETAILS -> uriParser.parseDetailsPathId(uri)
            else -> null
        } ?: return false

        // The link extras hold the flag as a Boolean (UriInterceptorActivity), whatever the map's declared type.
        ProductDetailsNavigator.launchDefaults(
            productDetailsNavigator, activity, productId, 0.0, false, false, null, null, null, null,
            (params["externalLink"] as Any?) == true, 0x1FC, null,
        )
        return true
    }

    private companion object {
        private const val PRODUCT_ID = 1
        private const val PRODUCT_DETAILS = 2
        private const val PRODUCT_SKU = 3
    }
}
