/*
 * Groups the analytics context, the favourites and product callbacks, the section-impression hook,
 * the banner placement and the quick-add flag, so that home grid assembly receives them as one
 * value.
 */
package com.renmero.mobile.android.feature.home.ui.grid

import com.renmero.mobile.android.core.analytics.events.AnalyticsScreen
import com.renmero.mobile.android.feature.home.ui.HomeView
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.product.ui.ProductListener
import java.util.UUID

data class HomeGridAssemblyDeps(
    val screenName: AnalyticsScreen,
    val pageViewId: UUID?,
    val favoritesCallbacks: HomeView,
    val productCallbacks: ProductListener,
    val onSectionImpression: (HomeItemType, Int) -> Unit,
    val bannerLocation: AdPlacement,
    val isEligibleForQuickAdd: Boolean,
)
