/*
 * Navigator route that carries the launching context, the previous page view id and an optional
 * search term to SearchEntryRoute.
 */
package com.renmero.mobile.android.lib.search.navigation

import android.content.Context
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

class SearchEntryParams(val from: Context, val pageViewId: UUID?, val searchTerm: String? = null) : Navigator.Route {
    override val destination: Navigator.Destination = SearchEntryRoute
}
