/*
 * Bundles what the favorites grid assembly needs: the screen name and page view id for analytics,
 * the screen and product callbacks, a section impression handler, an ad placement and the
 * quick-add flag.
 */
package com.renmero.mobile.android.feature.favorites.grid

import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.grid.model.SectionAnalyticsData
import com.renmero.mobile.android.feature.favorites.ui.FavoritesScreenCallbacks
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.product.ui.ProductListener
import java.util.UUID

internal data class FavoritesGridAssemblyDeps(
    val screenName: ScreenName,
    val pageViewId: UUID?,
    val favoritesCallbacks: FavoritesScreenCallbacks,
    val productCallbacks: ProductListener,
    val onSectionImpression: (Int, SectionAnalyticsData) -> Unit,
    val bannerLocation: AdPlacement,
    val isEligibleForQuickAdd: Boolean,
)
