/*
 * Opens an offer's details screen from one of three deep link forms under any host. The two path
 * forms share code 1 and take the promotion id from the last path segment. The query form, code 2,
 * reads it from the promoId query parameter. The query parameter names are then parsed into sort
 * and filter arguments for PromotionDetailsParams of type OFFER, and the link counts as handled
 * only when an id was found.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Activity
import android.content.UriMatcher
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.consumeQueryParam
import com.renmero.mobile.android.lib.filters.data.FilterUriParser
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams
import java.util.UUID
import javax.inject.Inject

class PromotionDeepLinkHandler @Inject constructor(
    private val navigator: Navigator,
) : DeepLinkHandler {
    override fun handleDeepLink(
        activity: Activity,
        uri: Uri,
        extraParameters: Map<String, String>,
    ): Boolean {
        val uriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI("*", activity.getString(ResourceIds.promotionDeepLinkPath), 1)
                // Both path patterns map to code 1, so they are handled the same way.
                addURI("*", activity.getString(ResourceIds.promotionDeepLinkSecondaryPath), 1)
                addURI("*", activity.getString(ResourceIds.promotionQueryDeepLinkPath), 2)
            }
        // This mutable copy goes to consumeQueryParam and is then used as the filter argument
        // names, so the id lookup and the filter parsing share one set.
        val queryParameterNames = uri.queryParameterNames.toMutableSet()
        // The promotion id comes from the path or from the query, depending on the link form
        val promotionId =
            when (uriMatcher.match(uri)) {
                1 -> {
                    uri.lastPathSegment
                }

                2 -> {
                    uri.consumeQueryParam(PROMOTION_ID_QUERY_KEY, queryParameterNames)
                }

                else -> {
                    null
                }
            }
        // A null id, from no match or a path with no segments, falls through to return false.
        if (promotionId != null) {
            navigator.navigate(
                route =
                    PromotionDetailsParams(
                        activity = activity,
                        promotionId = promotionId,
                        promotionType = PromotionType.OFFER,
                        sourceEventId = extraParameters["sourceEventId"] as? UUID,
                        sortAndFilters =
                            FilterUriParser.toSortAndFilterArguments(
                                argsNames = queryParameterNames,
                                uri = uri,
                            ),
                    ),
            )
            return true
        }
        return false
    }

    internal companion object {
        private const val PROMOTION_ID_QUERY_KEY = "promoId"
    }
}
