/*
 * Navigation route to search results that carries sort and filter arguments, the page-view source
 * and a filters flag alongside the query and search source.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.search.SearchSource
import java.util.UUID

class SearchFiltersNavigation(
    val activity: Activity? = null,
    val fragmentManager: Fragment? = null,
    val query: String,
    val searchSource: SearchSource,
    val sourceEventId: UUID?,
    val pageViewSource: PageViewEvent.Source?,
    val sortAndFilterArguments: SortAndFilterArguments,
    val filtersEnabled: Boolean = false,
) : Navigator.Route {
    /**
     * Set once per instance to the same key, so every instance of this route has an identical
     * destination whatever its arguments.
     */
    override val destination: Navigator.Destination = SearchResultsNavigationKey.INSTANCE
}
