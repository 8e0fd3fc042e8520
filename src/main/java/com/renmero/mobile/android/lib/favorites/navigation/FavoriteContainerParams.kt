/*
 * Routes from a fragment to the favorites container screen, carrying the page-view source, an
 * optional source event id and the tab to open.
 */
package com.renmero.mobile.android.lib.favorites.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import java.util.UUID

internal data class FavoriteContainerParams(
    val fromFragment: Fragment,
    val source: PageViewEvent.Source,
    val sourceEventId: UUID?,
    val tab: FavoritesContainerTab,
) : Navigator.Route {
    /**
     * Every instance targets FavoritesNavigationEntry.INSTANCE.
     */
    override val destination = FavoritesNavigationEntry.INSTANCE
}
