/*
 * Route carrying only a query, search source and optional source event id, with no filter data.
 * Its destination is NLSearchResultsNavigationKey rather than SearchResultsNavigationKey.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.search.SearchSource
import java.util.UUID

class SearchNavigation(
    val activity: Activity? = null,
    val fragmentManager: Fragment? = null,
    val query: String,
    val searchSource: SearchSource,
    val sourceEventId: UUID?,
) : Navigator.Route {
    override val destination: Navigator.Destination = NLSearchResultsNavigationKey.INSTANCE
}
