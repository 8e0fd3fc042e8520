/*
 * Renders the success state of search results as one LazyColumn. From top to bottom it holds an
 * optional content block, an optional corrected-search heading, a sticky suggestions ribbon,
 * horizontal banners, an optional inspire-me button, the sort-and-filter row, the product grid and
 * a footer. The main composable measures the space it has and writes the maximum height and the
 * computed column count into states owned by the caller. That column count then drives the grid
 * layout and the control sizes. A coroutine watches the list's scroll position to recolour the
 * sticky ribbon and to report the first deep scroll. Private LazyListScope extensions each add
 * their own items, in the order the main composable calls them.
 */
package com.renmero.mobile.android.feature.search.results.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.q0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp

import com.renmero.mobile.android.core.R as CoreR
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.ui.list.endOfListItem
import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeFooterKt
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.model.EmptyStateStyle
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.calculateColumnCount
import com.renmero.mobile.android.feature.search.entry.model.SearchEntryResult
import com.renmero.mobile.android.feature.search.grid.SearchGridAssemblyDeps
import com.renmero.mobile.android.feature.search.suggestions.ui.SuggestionCallbacks
import com.renmero.mobile.android.feature.search.suggestions.ui.SuggestionsRibbonKt
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlock
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterRow
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.ui.composables.grid.loadMoreRow
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

import java.util.UUID

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Caller-owned states (columnCountState, maxHeightState, lazyListState, pageViewIdState) are both
 * read and written here. The list's scroll position and the last measured layout therefore outlive
 * this composable. All user actions are forwarded to callbacks, productCardCallbacks and
 * suggestionCallbacks rather than handled locally.
 */
@Composable
internal fun SearchResultsSuccess(
    state: SearchState.ViewState.ContentState.ContentWithProducts,
    pageViewIdState: State<UUID?>,
    lazyListState: LazyListState,
    columnCountState: MutableIntState,
    maxHeightState: MutableState<Dp>,
    searchResultsDependencies: SearchResultsDependencies,
    errorMapper: ErrorMessageMapper,
    pharmacyBadgeChecker: PharmacyBadgeChecker,
    callbacks: SearchResultsViewModel,
    productCardCallbacks: ProductCardContract,
    suggestionCallbacks: SuggestionCallbacks,
    onSectionImpression: (Int, GridModelMarker) -> Unit,
) {
    ProvideImpressionFastState(pageViewIdState = pageViewIdState) {
        BoxWithConstraints {
            val itemSpacing = Arrangement.spacedBy(dimensionResource(CoreR.dimen.grid_spacing))
            // Half of the grid spacing is used in four places: as the list's vertical content
            // padding, as the content block's bottom padding, as a pixel value for grid assembly
            // and as a raw dp value for the renderer. With an 8dp grid spacing this gives 4dp.
            val halfSpacing = dimensionResource(CoreR.dimen.grid_spacing) / 2
            val horizontalPadding = dimensionResource(CoreR.dimen.screen_horizontal_padding)
            val minColumnWidth = dimensionResource(CoreR.dimen.product_card_min_width)
            val density = LocalDensity.current
            val contentPadding = PaddingValues(horizontalPadding, halfSpacing, horizontalPadding, halfSpacing)

            // These writes run on every recomposition of BoxWithConstraints, so a change in
            // constraints, such as a rotation or a window resize, updates both states before they
            // are read below.
            maxHeightState.value = maxHeight
            columnCountState.intValue = calculateColumnCount(
                density,
                minColumnWidth,
                maxWidth,
                contentPadding,
                itemSpacing,
            )
            // Reading the value back gives a plain Int that serves as a remember key. A change in
            // column count therefore rebuilds the banners, the grid assembly deps and the grid
            // layout.
            val columnCount = columnCountState.intValue

            // A null advertisingBanners yields an empty list, so grid building never receives null
            // banners.
            val banners = remember(state.advertisingBanners, columnCount) {
                state.advertisingBanners?.banners ?: emptyList()
            }
            // The state holder is recreated only when advertisingBanners changes. Between such
            // changes the in-grid modules keep the list taken when the holder was created.
            val sponsoredProducts by remember(state.advertisingBanners) {
                mutableStateOf(state.advertisingBanners?.inGridModules ?: emptyList())
            }

            val stickyHeaderScrolledBg = colorResource(CoreR.color.sticky_header_scrolled_background)
            val stickyHeaderNotScrolledBg = SaltTheme.colors.primary
            // Starts with the not-scrolled colour; only the scroll collector below changes it
            // afterwards.
            var stickyBackground by remember { mutableStateOf(stickyHeaderNotScrolledBg) }
            // Receives the ribbon's measured height in pixels through the ribbon's onHeightChanged
            // callback.
            var ribbonHeight by remember { mutableIntStateOf(0) }

            // The constant key keeps one collector running for as long as this composable stays in
            // composition; recomposition does not restart it.
            LaunchedEffect("stickyHeader") {
                var listScrolledReported = false
                // The first visible index and whether the scroll offset is zero are observed, so
                // the colour is re-evaluated only when either changes, not on every pixel of
                // scroll.
                snapshotFlow { lazyListState.firstVisibleItemIndex to (lazyListState.firstVisibleItemScrollOffset != 0) }
                    .distinctUntilChanged()
                    .map { (firstVisibleIndex, _) ->
                        // Reported only once, the first time the list is scrolled past the fifth item
                        if (!listScrolledReported && firstVisibleIndex > 4) {
                            listScrolledReported = true
                            callbacks.showResults()
                        }
                        // The sticky ribbon comes after the anchor spacer and, when present, the
                        // content block, and one more place down when the corrected heading is
                        // shown. With both the content block and the heading, indices 0 to 2 are
                        // the content block, the heading and the anchor, so the ribbon is at 3;
                        // with neither, the anchor is at 0 and the ribbon at 1.
                        val itemsBeforeRibbon = if (state.contentBlock != null) 2 else 1
                        val stickyHeaderIndex = if (state.searchResult.clusters.isNotEmpty() &&
                            state.searchResult.query.correctedSearchTerm != null
                        ) {
                            itemsBeforeRibbon + 1
                        } else {
                            itemsBeforeRibbon
                        }
                        // The emitted pair only decides when to re-evaluate. The colour itself is
                        // computed from the live index and the exact offset.
                        stickyHeaderColor(
                            lazyListState.firstVisibleItemIndex,
                            lazyListState.firstVisibleItemScrollOffset,
                            stickyHeaderScrolledBg,
                            stickyHeaderNotScrolledBg,
                            stickyHeaderIndex,
                        )
                    }
                    .collect { stickyBackground = it }
            }

            val localDensity = LocalDensity.current
            // The pixel value is recomputed only when the density changes, which keeps
            // gridAssemblyDeps stable across ordinary recompositions.
            val halfSpacingPx = remember(localDensity) {
                with(localDensity) { halfSpacing.toPx() }
            }

            // Any change to a key, for example a new search term, a new page view id or a
            // different column count, builds a new deps object. That in turn forces the legacy
            // grid path below to rebuild its cells.
            val gridAssemblyDeps = remember(
                state.searchResult.query.searchTerm,
                pageViewIdState.value,
                productCardCallbacks,
                callbacks,
                halfSpacingPx,
                columnCount,
                state.quickAddEnabled,
            ) {
                SearchGridAssemblyDeps(
                    ScreenName.SEARCH_RESULTS,
                    state.searchResult.query.searchTerm,
                    pageViewIdState.value,
                    callbacks,
                    productCardCallbacks,
                    { position, analyticsData -> onSectionImpression(position as Int, analyticsData as GridModelMarker) },
                    AdPlacement.SEARCH,
                    state.quickAddEnabled,
                )
            }

            // When migratedGridBuilder is set, the engine lays out the prebuilt state.grid
            // directly. Otherwise cells are first assembled from banners, clusters, filters and
            // sponsored products, then laid out. Both results are cached until their keys change.
            val gridItems = if (state.migratedGridBuilder) {
                remember(state.grid, columnCount) {
                    searchResultsDependencies.gridEngine.layout(state.grid, columnCount)
                }
            } else {
                val searchResult = state.searchResult
                remember(searchResult, banners, sponsoredProducts, columnCount, gridAssemblyDeps) {
                    // The final argument is true only when there is no next page token, which
                    // tells the builder the grid holds the last page of results.
                    val cells = searchResultsDependencies.gridDataSource.buildGrid(
                        banners,
                        state.searchResult.clusters,
                        state.searchResult.filters,
                        sponsoredProducts,
                        gridAssemblyDeps,
                        state.searchResult.nextPageToken == null,
                    ) as List<GridItem>
                    searchResultsDependencies.gridEngine.layout(cells, columnCount)
                }
            }

            // The nested scroll interop connection lets this Compose list take part in the nested
            // scrolling of an enclosing View-based scrolling parent. testTagsAsResourceId exposes
            // the test tags below as resource ids for UI automation.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .semantics { testTagsAsResourceId = true }
                    .testTag("SearchResults_List"),
                state = lazyListState,
            ) {
                val contentBlock = state.contentBlock
                if (contentBlock != null) {
                    item {
                        ContentBlock(
                            contentBlock,
                            callbacks::showLoading,
                            Modifier.padding(bottom = halfSpacing),
                        )
                    }
                }

                // This condition must stay identical to the one used for stickyHeaderIndex above,
                // or the ribbon colour would switch at the wrong item.
                if (state.searchResult.clusters.isNotEmpty() &&
                    state.searchResult.query.correctedSearchTerm != null
                ) {
                    item {
                        CorrectedSearchHeading(
                            Modifier
                                .padding(contentPadding)
                                .testTag("SearchResults_CorrectedSearchHeading"),
                            state.searchResult.query.searchTerm,
                            state.searchResult.query.correctedSearchTerm,
                        )
                    }
                }

                // Adds two items, an anchor spacer and the sticky header, whatever the
                // suggestions. The ribbon's index used by the scroll collector therefore does not
                // depend on whether suggestions exist.
                buildSmartSuggestionsRibbon(
                    state.suggestionsResult,
                    suggestionCallbacks,
                    stickyBackground,
                    contentPadding,
                ) { ribbonHeight = it }

                horizontalBannersModel(
                    state.horizontalBannerState,
                    callbacks,
                    Modifier.padding(contentPadding),
                )

                // The button is sized from the same filters state as the sort-and-filter row and
                // stretches only in single-column layouts.
                if (state.showInspireMe) {
                    inspireMeButton(
                        Modifier.padding(contentPadding),
                        columnCount,
                        callbacks::navigateToNLSearch,
                        state.filters.smallerButtons,
                    )
                }

                sortAndFilter(
                    itemSpacing,
                    state.filters,
                    callbacks,
                    columnCount,
                    Modifier.padding(contentPadding),
                )

                // The renderer adds the laid-out grid items straight into this LazyListScope,
                // after every fixed header item, and receives the paddings as raw dp floats.
                searchResultsDependencies.renderer.addGridItems(
                    gridItems,
                    this,
                    columnCount,
                    horizontalPadding.value,
                    halfSpacing.value,
                    onSectionImpression,
                )

                // The footer is added last so that it follows every grid row.
                listFooter(state, errorMapper, pharmacyBadgeChecker, callbacks, contentPadding, columnCount)
            }
        }
    }
}

/**
 * The sticky header shows the scrolled background once the list has moved past the sticky header's position.
 */
private fun stickyHeaderColor(
    firstVisibleIndex: Int,
    firstVisibleOffset: Int,
    scrolledColor: Color,
    notScrolledColor: Color,
    stickyHeaderIndex: Int,
): Color {
    // Scrolled whenever the first visible index is past the ribbon. Otherwise it is scrolled only once the
    // list has reached the ribbon and the ribbon is not sitting exactly at its rest position. With
    // stickyHeaderIndex 1: index 0 gives not scrolled, index 1 at offset 0 gives not scrolled, and
    // index 1 at offset 12 gives scrolled.
    if (firstVisibleIndex > stickyHeaderIndex ||
        (firstVisibleIndex != stickyHeaderIndex || firstVisibleOffset != 0) && firstVisibleIndex >= stickyHeaderIndex
    ) {
        return scrolledColor
    }
    return notScrolledColor
}

/**
 * Picks exactly one footer row, in this order of precedence: an error row, then a load-more row
 * while another page exists, then the pharmacy badge when eligible, and otherwise the end-of-list
 * item. A navigation-bar spacer always follows the chosen row.
 */
private fun LazyListScope.listFooter(
    state: SearchState.ViewState.ContentState.ContentWithProducts,
    errorMapper: ErrorMessageMapper,
    pharmacyBadgeChecker: PharmacyBadgeChecker,
    callbacks: SearchResultsViewModel,
    contentPadding: PaddingValues,
    columnCount: Int,
) {
    if (state.error != null) {
        errorRow(state.error, errorMapper, contentPadding, callbacks)
    } else if (state.searchResult.nextPageToken != null) {
        // The key includes the page token, so each new page gets a distinct load-more item, for
        // example "load-more_abc" followed later by "load-more_def".
        loadMoreRow(
            "load-more_${state.searchResult.nextPageToken}",
            columnCount,
            callbacks::loadMore,
        )
    } else if (pharmacyBadgeChecker.isEligible()) {
        PharmacyBadgeFooterKt.pharmacyBadgeRow(q0.of(this), callbacks::showError, true)
    } else {
        endOfListItem()
    }
    item {
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * Opting in is required because LazyListScope.stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.buildSmartSuggestionsRibbon(
    suggestionsResult: SearchEntryResult?,
    suggestionCallbacks: SuggestionCallbacks,
    backgroundColor: Color,
    contentPadding: PaddingValues,
    onHeightChanged: (Int) -> Unit,
) {
    // Empty item placed right above the sticky ribbon
    item(contentType = "anchor") {
        Spacer(Modifier)
    }
    // The sticky header is always emitted. AnimatedVisibility only hides its content when there
    // are no suggestions, so the item count stays fixed.
    stickyHeader(contentType = "sticky") {
        // Visible only when the result is non-null and has at least one suggestion, and it fades
        // in when suggestions arrive.
        AnimatedVisibility(
            visible = !suggestionsResult?.suggestions.isNullOrEmpty(),
            modifier = Modifier.semantics { selectableGroup() },
            enter = fadeIn(),
        ) {
            // backgroundColor is the colour chosen by the scroll collector, so the ribbon switches
            // background as the list scrolls past it.
            SuggestionsRibbonKt.Ribbon(
                androidx.compose.ui.r.of(
                    Modifier
                        .background(backgroundColor)
                        .testTag("suggestion_ribbon")
                        .onGloballyPositioned { onHeightChanged(it.size.height) },
                ),
                androidx.compose.foundation.layout.h3.of(contentPadding),
                suggestionsResult,
                suggestionCallbacks,
                r.of(currentComposer),
                0,
                0,
            )
        }
    }
}

/**
 * Turns the throwable into a title, an icon and an optional detail text through errorMapper, and
 * offers a retry button that calls callbacks.retry.
 */
private fun LazyListScope.errorRow(
    error: Throwable,
    errorMapper: ErrorMessageMapper,
    contentPadding: PaddingValues,
    callbacks: SearchResultsView,
) {
    item {
        EmptyOrErrorScreen(
            modifier = Modifier
                .testTag("SearchResults_Error_Load_More")
                .padding(contentPadding),
            title = errorMapper.getErrorText(error).toString(),
            image = errorMapper.getIconRes(error),
            style = EmptyStateStyle.SPACE_2,
            description = errorMapper.getDetailText(error)?.toString(),
            buttonText = stringResource(ResourceIds.searchErrorAction),
            onButtonClick = callbacks::retry,
        )
    }
}

/**
 * Adds no item when horizontalBannerState is null. Because callbacks is nullable, impressions,
 * clicks and binding are silently skipped when no callbacks are supplied.
 */
private fun LazyListScope.horizontalBannersModel(
    horizontalBannerState: HorizontalBannerState?,
    callbacks: SearchResultsView?,
    modifier: Modifier,
) {
    if (horizontalBannerState != null) {
        item {
            HorizontalBanners(
                horizontalBannerState,
                { advertisement, placementId, creativeId, position ->
                    callbacks?.onBannerImpression(advertisement, placementId, creativeId, null, position, null, null)
                },
                { advertisement, placementId, creativeId, deeplink, position ->
                    callbacks?.onBannerClick(advertisement, placementId, creativeId, position, deeplink)
                },
                { callbacks?.bindHorizontalBanner(it) },
                modifier,
            )
        }
    }
}

private fun LazyListScope.inspireMeButton(
    modifier: Modifier,
    columnCount: Int,
    onClick: () -> Unit,
    isCompact: Boolean,
) {
    // A fixed key keeps the button's item identity stable across recompositions and list updates.
    item(key = "inspire_me") {
        SaltButton(
            style = ButtonStyle.Secondary,
            onClick = onClick,
            modifier = (if (columnCount == 1) modifier.fillMaxWidth() else modifier)
                .testTag("INSPIRE_ME_BUTTON"),
            text = stringResource(CoreR.string.search_inspire_me),
            size = if (isCompact) {
                ButtonSize.S
            } else {
                ButtonSize.M
            },
            leadingIcon = painterResource(CoreR.drawable.ic_inspire_me),
        )
    }
}

private fun LazyListScope.sortAndFilter(
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    sortAndFilterState: SortAndFilterState,
    callbacks: SortAndFilterCallbacks,
    columnCount: Int,
    modifier: Modifier,
) {
    // A fixed key keeps the row's identity stable while the grid items below it change.
    item(key = "sort_and_filter") {
        SortAndFilterRow(
            modifier,
            horizontalArrangement,
            sortAndFilterState,
            callbacks,
            columnCount,
        )
    }
}
