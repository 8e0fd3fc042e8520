/*
 * Routes to the search history destination, carrying the host activity, an optional session id,
 * query and origin.
 */
package com.renmero.mobile.android.lib.search.navigation

import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.common.navigation.Navigator

import java.util.UUID

class SearchNavigation(
    val fragmentManager: FragmentActivity,
    val sessionId: UUID?,
    val query: String? = null,
    val origin: String? = null,
) : Navigator.Route {
    /**
     * The destination is fixed and does not depend on the route's fields.
     */
    override val destination: Navigator.Destination = SearchHistoryNavigationAction.INSTANCE
}
