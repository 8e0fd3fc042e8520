/*
 * Handles deep links whose path contains a "categories" segment by opening either the browse root
 * or the category items list. It returns false for any other URL, which reports that this handler
 * did not take the link. When a category list is opened, all of the URL's query parameters are
 * passed to the filter URI parser to build the initial sort and filter arguments.
 */
package com.renmero.mobile.android.feature.browse.navigation

import android.app.Activity
import android.net.Uri
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.BrowseViewIds
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.filters.data.FilterUriParser
import javax.inject.Inject

class CategoryDeepLinkHandler @Inject constructor(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val navigationLauncher: MainNavigator,
) : DeepLinkHandler {

    override fun handleDeepLink(
        defaultActivity: Activity,
        url: Uri,
        analyticsData: Map<String, String>,
    ): Boolean {
        // Only the first "categories" segment counts, and the comparison ignores case.
        val categoryIndex = url.pathSegments.indexOfFirst { it.equals("categories", ignoreCase = true) }
        return if (categoryIndex >= 0) {
            // For example, /categories?sort=price gives index 0 with a size of 1 and query names
            // present, so the first branch runs with an empty category id. /shop/categories/123
            // gives index 1 with a size of 3, so the else branch runs and opens category "123".
            when {
                // only sort and filters
                categoryIndex == url.pathSegments.size - 1 && !url.queryParameterNames.isEmpty() -> {
                    navigateToCategory(defaultActivity, url, "")
                    true
                }
                // category root
                categoryIndex == url.pathSegments.size - 1 -> {
                    navigationLauncher.navigateToMain(defaultActivity, ViewIds.browse, bundleOf(), false)
                    true
                }
                else -> {
                    // The last path segment is taken as the category id, even when other segments
                    // lie between "categories" and the end of the path.
                    navigateToCategory(defaultActivity, url, url.pathSegments.last())
                    true
                }
            }
        } else {
            false
        }
    }

    private fun navigateToCategory(
        defaultActivity: Activity,
        url: Uri,
        categoryId: String,
    ) {
        // Every query parameter name is passed to the parser, not only the sort and filter ones.
        val args = BrowseItemsFragmentArgs(
            categoryId = categoryId,
            sortAndFilters = FilterUriParser.toSortAndFilterArguments(url.queryParameterNames.toSet(), url),
        )
        navigationLauncher.navigateToMain(
            defaultActivity,
            BrowseViewIds.listViewId,
            args.toBundle(),
            false,
        )
    }
}
