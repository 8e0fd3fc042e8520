/*
 * Lays out the featured products and banners grid inside the home screen's lazy column.
 * rememberFeaturedProductsColumnCount works out how many columns fit the available width.
 * rememberGridGroups feeds that column count, the UI state and the advertisements into
 * GridLayoutProcessor to get a list of GridGroup values, and caches each stage with remember keys.
 * homeFeaturedProductsAndBanners then hands those groups to the module's grid renderer within the
 * caller's LazyListScope, with spacer items above and below. The column count and the total
 * spacing are used both when groups are built and when they are rendered.
 */
package com.renmero.mobile.android.feature.home.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.analytics.events.HomepageEvent
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import com.renmero.mobile.android.feature.home.ui.HomeView
import com.renmero.mobile.android.feature.home.ui.grid.GridGroup
import com.renmero.mobile.android.feature.home.ui.grid.GridLayoutProcessor
import com.renmero.mobile.android.feature.home.ui.grid.HomeGridAssemblyDeps
import com.renmero.mobile.android.feature.home.ui.grid.HomeGridModule
import com.renmero.mobile.android.lib.advertisement.util.toGridAdvertisements
import com.renmero.mobile.android.lib.advertisement.util.withinGridAdvertisements
import com.renmero.mobile.android.lib.product.ui.ProductListener
import java.util.UUID

/**
 * Adds featured products and banners section to the HomeScreen lazy column with proper content keys.
 */
fun LazyListScope.homeFeaturedProductsAndBanners(
    homeGridModule: HomeGridModule,
    groups: List<GridGroup>,
    columnsCount: Int,
    contracts: HomeView,
    gridSpacing: Dp,
    featuredProductsAndBannersTotalSpacing: Dp,
    hideEdgeSpacers: Boolean,
) {
    // With no groups, nothing is emitted, not even the spacers.
    if (groups.isEmpty()) return

    // The total spacing is split in half, so 32dp gives a 16dp top spacer, a 16dp bottom spacer
    // and 16dp of horizontal padding for the renderer.
    val spacerHeightDp = featuredProductsAndBannersTotalSpacing / 2

    // hideEdgeSpacers suppresses only the top spacer, and the bottom spacer is still added
    // whenever groups is non-empty.
    if (!hideEdgeSpacers) {
        // Lazy list keys must be unique within the column, so these fixed keys cannot be reused by
        // any other item in the same list.
        item(key = "home_grid_top_spacer") {
            Spacer(modifier = Modifier.padding(top = spacerHeightDp))
        }
    }

    // The renderer adds its items directly into this scope, between the two spacers, and calls
    // onSectionImpression for rendered items.
    homeGridModule.gridRenderer.featuredProductsAndBanners(
        groups = groups,
        lazyListScope = this,
        columnsCount = columnsCount,
        spacing = gridSpacing,
        horizontalPadding = spacerHeightDp,
        onItemRendered = contracts::onSectionImpression,
    )

    item(key = "home_grid_bottom_spacer") {
        Spacer(modifier = Modifier.padding(top = spacerHeightDp))
    }
}

/**
 * Every state other than LoggedIn maps to the logged-out event.
 */
fun HomeUiState.AuthState.toHomepageEvent(): HomepageEvent = if (this == HomeUiState.AuthState.LoggedIn) {
    HomepageEvent.HOMEPAGE_LOGGED_IN
} else {
    HomepageEvent.HOMEPAGE_LOGGED_OUT
}

@Composable
fun rememberFeaturedProductsColumnCount(
    maxWidth: Dp,
    gridSpacing: Dp,
): Int {
    val minCellWidth = dimensionResource(id = DimenIds.featuredProductMinWidth)
    val contentPadding = PaddingValues(
        horizontal = dimensionResource(id = DimenIds.featuredProductsHorizontalPadding),
        vertical = gridSpacing,
    )
    val horizontalArrangement = Arrangement.spacedBy(gridSpacing)
    val density = LocalDensity.current
    // The count is recomputed only when maxWidth or density changes, and the other inputs are
    // captured from the composition in which it was first computed.
    val calculatedColumnsCount = remember(maxWidth, density) {
        derivedStateOf {
            density.countFittingColumns(
                minColumnWidth = minCellWidth,
                availableSpace = maxWidth,
                contentPadding = contentPadding,
                horizontalArrangement = horizontalArrangement,
            )
        }
    }

    // Reading value inside composition subscribes the caller to changes in the derived count.
    return calculatedColumnsCount.value
}

/**
 * Builds the Grid Layout groups for the homepage featured products and banners.
 */
@Composable
fun rememberGridGroups(
    uiState: HomeUiState,
    featuredProductsAndBannersTotalSpacing: Dp,
    pageViewId: UUID?,
    view: HomeView,
    listener: ProductListener,
    columnsCount: Int,
    gridLayoutProcessor: GridLayoutProcessor,
): List<GridGroup> {
    val density = LocalDensity.current
    // Converts half the total spacing to pixels, so 32dp at density 2.0 becomes 16dp and then
    // 32px.
    val horizontalPadding = remember(density, featuredProductsAndBannersTotalSpacing) {
        with(density) { (featuredProductsAndBannersTotalSpacing / 2).toPx() }
    }
    // A change to any key creates a new deps instance, which in turn invalidates the grouping
    // cached below.
    val deps = remember(pageViewId, view, listener, horizontalPadding, columnsCount, uiState.displayedHomeProductsMap, uiState.authorizationState) {
        HomeGridAssemblyDeps(
            homeScreenEvent = uiState.authorizationState.toHomepageEvent(),
            pageViewId = pageViewId,
            contracts = view,
            quickShopListener = listener,
            onItemRendered = view::onSectionImpression,
            displayedHomeProductsMap = uiState.displayedHomeProductsMap,
            showStickyHeaders = true,
        )
    }
    // A null displayedAdvertisements yields empty lists rather than skipping the grid.
    val inGridAdvertisements = uiState.displayedAdvertisements?.inGridModules.orEmpty()
    // Banners pass through withinGridAdvertisements and then toGridAdvertisements before they
    // reach the processor.
    val advertisements = uiState.displayedAdvertisements?.banners.orEmpty().withinGridAdvertisements().toGridAdvertisements()

    // remember compares keys with equals, so the advertisement lists rebuilt on each composition
    // only trigger reprocessing when their contents change.
    return remember(advertisements, uiState.assembledSections, inGridAdvertisements, columnsCount, deps) {
        gridLayoutProcessor.process(
            advertisements = advertisements,
            sections = uiState.assembledSections,
            inGridAdvertisements = inGridAdvertisements,
            columnsCount = columnsCount,
            deps = deps,
            showStickyHeaders = true,
        )
    }
}
