/*
 * Bundles the screen, page view, listener and placement values that BrowseGridMapper passes to
 * every grid item it builds, so one value is handed down instead of each argument separately.
 */
package com.renmero.mobile.android.feature.browse.grid

import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.common.domain.model.Product
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsListener
import com.renmero.mobile.android.lib.product.ui.ProductListener
import java.util.UUID

data class BrowseGridAssemblyDeps(
    val screenName: ScreenName,
    val pageViewId: UUID?,
    val browseCallbacks: BrowseItemsListener,
    val productCallbacks: ProductListener,
    val onSectionImpression: (List<Product>, Int) -> Unit,
    val bannerLocation: AdPlacement,
    val isEligibleForQuickAdd: Boolean,
)
