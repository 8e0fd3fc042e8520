/*
 * Handles savings deep links by opening the item browse screen for promotions. Two path patterns
 * are matched under any host: the plain savings path gives an empty group id, and the group path
 * takes the id from its last segment. handleDeepLink then parses the query string into sort and
 * filter arguments and calls navigateToBrowse. navigateToBrowse wraps the id in a Promotion-type
 * Category and passes BrowseItemsParams to the Navigator.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.filters.data.FilterUriParser
import java.util.UUID
import javax.inject.Inject

class PromotionBrowseDeepLinkHandler @Inject constructor(
    private val navigator: Navigator,
) : DeepLinkHandler {
    override fun handleDeepLink(
        activity: Activity,
        uri: Uri,
        extraParameters: Map<String, String>,
    ): Boolean {
        val uriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI("*", activity.getString(ResourceIds.savingsDeepLinkPath), 1)
                // Code 1 is the plain savings link and code 2 a savings group; any other URI
                // returns false.
                addURI("*", activity.getString(ResourceIds.savingsGroupDeepLinkPath), 2)
            }
        // Every branch of the when either assigns this once or returns, so it always has a value
        // at the navigation call.
        val savingsGroupId: String
        when (uriMatcher.match(uri)) {
            1 -> {
                // The plain savings link names no group, so an empty id is passed on.
                savingsGroupId = ""
            }

            2 -> {
                // A group link needs at least two path segments, the last one being the group id
                if (uri.pathSegments.size >= 2) {
                    savingsGroupId = uri.lastPathSegment ?: return false
                } else {
                    return false
                }
            }

            else -> {
                return false
            }
        }
        // Every query parameter name is given to the filter parser, so any query key may become a
        // sort or filter argument.
        navigateToBrowse(
            savingsGroupId,
            activity,
            extraParameters["sourceEventId"] as? UUID,
            FilterUriParser.toSortAndFilterArguments(uri.queryParameterNames.toSet(), uri),
        )
        return true
    }

    /**
     * The same itemId serves as both the category id and its image id; productCount is fixed at 0,
     * and the savings title is used for both the screen and the category.
     */
    fun navigateToBrowse(
        itemId: String,
        activity: Activity,
        sourceEventId: UUID?,
        sortAndFilterArguments: SortAndFilterArguments,
    ) {
        val title = activity.getString(ResourceIds.savingsTitle)
        val category =
            Category(
                categoryId = itemId,
                name = title,
                productCount = 0,
                imageResId = DrawableIds.resDrawable2131231207,
                imageId = itemId,
                retailerCategoryId = null,
                categoryType = CategoryType.Promotion,
            )
        val navigationParams =
            BrowseItemsParams(
                activity = activity,
                title = title,
                category = category,
                isPromotions = true,
                sortOptionId = sortAndFilterArguments.sortOptionId,
                filters = sortAndFilterArguments.filters,
                sourceEventId = sourceEventId,
        )
        navigator.navigate(navigationParams)
    }
}
