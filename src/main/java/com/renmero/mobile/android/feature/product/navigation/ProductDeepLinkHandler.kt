/*
 * Takes a deep link only when its resolved path matches one of two list paths read from the
 * activity's resources. It then parses product ids from the same uri and passes them to the list
 * navigator. It returns false without navigating for any other path, or when no ids are found.
 */
package com.renmero.mobile.android.feature.product.navigation

import android.app.Activity
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.feature.product.list.ProductListUriParser
import com.renmero.mobile.android.lib.product.list.navigation.ListNavigator
import javax.inject.Inject

internal class ProductDeepLinkHandler @Inject constructor(
  private val listNavigator: ListNavigator,
  private val productListUriMapper: ProductListUriParser,
  private val uriResolver: UriPathResolver
) : DeepLinkHandler {

  override fun handleDeepLink(activity: Activity, uri: Uri, extras: Map<String, String?>): Boolean {
    // Both paths are looked up again on each call, using the resources of the activity that was
    // passed in.
    val groceriesListPath = activity.resources.getString(ResourceIds.groceriesListPath)
    val nonGroceriesListPath = activity.resources.getString(ResourceIds.nonGroceriesListPath)

    val path = uriResolver.resolvePath(uri)
    if (path != groceriesListPath && path != nonGroceriesListPath) {
      return false
    }

    val productIds = productListUriMapper.parseProductIds(uri)

    // A matching path that has no ids still counts as not handled.
    if (productIds.isEmpty()) {
      return false
    }

    listNavigator.navigate(activity, productIds)

    return true
  }
}
