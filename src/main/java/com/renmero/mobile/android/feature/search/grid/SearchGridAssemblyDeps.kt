/*
 * Bundles the screen context and callbacks that SearchGridMapper.mapItems threads through to
 * product and advertisement builders, so every mapped item shares the same analytics identifiers,
 * ad placement and quick-add eligibility.
 */
package com.renmero.mobile.android.feature.search.grid

import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsView
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.product.ui.ProductListener
import java.util.UUID

data class SearchGridAssemblyDeps(
    val screenName: ScreenName,
    val searchTerm: String,
    val pageViewId: UUID?,
    val searchCallbacks: SearchResultsView,
    val productCallbacks: ProductListener,
    val onSectionImpression: (Any, Any?) -> Unit,
    val bannerLocation: AdPlacement,
    val isEligibleForQuickAdd: Boolean,
)
