/*
 * Renders the loaded state of a browse category as a single vertically scrolling lazy list. The
 * main composable measures the available width and derives a column count from it. It then builds
 * grid rows from the category clusters, ad banners and sponsored modules through the layout
 * delegates, and emits header items, the grid and exactly one footer row in a fixed order. Private
 * LazyListScope helpers add the event label and hero, the sort and filter row, and the load-more
 * error row. Column count and max width are written into caller-owned state on each composition,
 * and remember keys make the handler and the rows rebuild when their inputs change.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.q0
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryEvent
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.core.grid.model.GridRow
import com.renmero.mobile.android.core.ui.list.endOfListItem
import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeFooterKt
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.model.EmptyStateStyle
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.calculateColumnCount
import com.renmero.mobile.android.feature.browse.grid.BrowseGridAssemblyDeps
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsLayout
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsListener
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsProductsState.ViewState.ProductsState
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlock
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterRow
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.ui.composables.grid.loadMoreRow
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.shopinshop.ui.compose.ShopInShopHeroBanner
import com.renmero.mobile.android.lib.shopinshop.util.shopInShopPage
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

@Composable
fun BrowseItemsSuccess(
    successState: ProductsState.ProductsErrorState,
    categoryId: State<UUID?>,
    listState: LazyListState,
    columnCount: MutableIntState,
    promotedCategoryRowMaxWidth: MutableState<Dp>,
    delegates: BrowseItemsLayout,
    imageUrlResolver: BrowseItemsImageMapper,
    shopInShopActions: ShopInShopUiMapper,
    errorMapper: ErrorMessageMapper,
    pharmacyBadgeConfig: PharmacyBadgeChecker,
    callbacks: BrowseItemsListener,
    onClickProduct: ProductCardContract,
    onEventCallback: (Int, GridModelMarker) -> Unit,
    onPharmacyBadgeClick: () -> Unit,
) {
    // The whole list is composed inside an impression scope whose page view id is the category id
    // state, so it can follow category changes without a new scope.
    ProvideImpressionFastState(pageViewIdState = categoryId) {
        // BoxWithConstraints supplies maxWidth, which drives both the column count and the
        // promoted row width below.
        BoxWithConstraints {
            val arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.grid_spacing))
            // Half of the grid spacing is used as the vertical content padding and as a gap term
            // elsewhere; for example, 16dp grid spacing gives 8dp.
            val halfSpacing = dimensionResource(R.dimen.grid_spacing) / 2
            val horizontalPadding = dimensionResource(R.dimen.screen_horizontal_padding)
            val minItemWidth = dimensionResource(R.dimen.product_card_min_width)
            val density = LocalDensity.current
            val contentPadding = PaddingValues(
                start = horizontalPadding,
                top = halfSpacing,
                end = horizontalPadding,
                bottom = halfSpacing,
            )
            // These two writes publish the measured width and column count to state held by the
            // caller, so the caller sees the values from the latest measurement.
            promotedCategoryRowMaxWidth.value = maxWidth
            // The column count comes from the min card width, the max width, the horizontal
            // padding and the spacing, so wider screens can get more columns.
            columnCount.intValue = calculateColumnCount(density, minItemWidth, maxWidth, contentPadding, arrangement)
            val columns = columnCount.intValue

            // Null advertising data or null banners both collapse to an empty list, so buildGrid
            // never receives null.
            val banners = remember(successState.advertisingBanners, columns) {
                successState.advertisingBanners?.banners.orEmpty()
            }
            val sponsoredProducts = remember(successState.advertisingBanners) {
                successState.advertisingBanners?.inGridModules.orEmpty()
            }
            val currentDensity = LocalDensity.current
            // Converts half spacing to pixels for the current density. For example, 8dp at density
            // 2.0 gives 16px. It serves only as a remember key for the events handler, so a
            // density change rebuilds the handler.
            val halfSpacingPx = remember(currentDensity) {
                with(currentDensity) { halfSpacing.toPx() }
            }

            val sessionId = categoryId.value
            val isEligibleForQuickAdd = successState.isEligibleForQuickAdd
            val isPromotions = successState.isPromotionsOnly
            // The handler is rebuilt whenever the session id, callbacks, spacing, columns,
            // quick-add eligibility or promotions flag changes, and that in turn invalidates
            // displayList.
            val eventsHandler = remember(
                sessionId,
                onClickProduct,
                callbacks,
                halfSpacingPx,
                columns,
                isEligibleForQuickAdd,
                isPromotions,
            ) {
                // The screen name and the ad placement both follow isPromotions, so the two always
                // agree.
                BrowseGridAssemblyDeps(
                    if (isPromotions) ScreenName.PROMOTIONS else ScreenName.CATEGORY,
                    categoryId.value,
                    callbacks,
                    onClickProduct,
                    { _, _ -> },
                    if (isPromotions) AdPlacement.PROMOTIONS else AdPlacement.CATEGORY,
                    isEligibleForQuickAdd,
                )
            }

            // The final argument is true only when there is no next page token, which tells the
            // grid builder it is assembling the last page.
            val displayList = remember(successState.categoryData, banners, sponsoredProducts, columns, eventsHandler) {
                @Suppress("UNCHECKED_CAST")
                delegates.grid.buildGrid(
                    banners,
                    successState.categoryData.clusters,
                    sponsoredProducts,
                    eventsHandler,
                    columns,
                    successState.categoryData.nextPageToken == null,
                ) as List<GridRow>
            }

            // Items are emitted top to bottom in this order: content block, spacer, event label
            // and hero, shop-in-shop, horizontal banner, sort and filter, grid rows, footer and a
            // navigation bar spacer.
            LazyColumn(
                modifier =
                Modifier
                    .fillMaxSize()
                    .semantics { isTraversalGroup = true }
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .testTag("BrowseItems_List"),
                state = listState,
            ) {
                // The content block is optional, and its half-spacing bottom padding is paired
                // with the spacer that follows.
                val contentBlock = successState.contentBlockUiModel
                if (contentBlock != null) {
                    item {
                        ContentBlock(
                            contentBlock,
                            callbacks::onContentBlockClick,
                            Modifier.padding(bottom = halfSpacing),
                        )
                    }
                }
                item {
                    // The spacer height is large spacing minus half spacing. With the content
                    // block's half-spacing padding above it, the gap totals exactly the large
                    // spacing; for example, 24dp large and 8dp half give a 16dp spacer.
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.large - halfSpacing))
                }
                val event = successState.categoryData.event
                // The label and hero are emitted only when the category has an event, and each
                // helper still skips its own item when its data is missing.
                if (event != null) {
                    componentLabel(event.label)
                    buildEventModel(contentPadding, event, imageUrlResolver)
                }
                val shopInShop = successState.categoryData.categorySis
                if (shopInShop != null) {
                    shopInShopPage(
                        shopInShop,
                        contentPadding,
                        shopInShopActions,
                        callbacks,
                        arrangement.spacing,
                        columns,
                    )
                }
                // The impression and click lambdas adapt the banner callbacks to the listener's
                // wider signatures. Impressions pass null for the slots the banner does not
                // provide, and clicks reorder the position and deeplink arguments.
                val horizontalBanner = successState.horizontalBannerState
                if (horizontalBanner != null) {
                    item {
                        HorizontalBanners(
                            horizontalBanner,
                            { advertisement, placementId, creativeId, position ->
                                callbacks.onBannerImpression(advertisement, placementId, creativeId, null, position, null, null)
                            },
                            { advertisement, placementId, creativeId, deeplink, position ->
                                callbacks.onBannerClick(advertisement, placementId, creativeId, position, deeplink)
                            },
                            callbacks::bindHorizontalBanner,
                            Modifier.padding(contentPadding),
                        )
                    }
                }
                val sortAndFilterModifier = Modifier.padding(contentPadding)
                sortAndFilter(arrangement, successState.filterState, callbacks, columns, sortAndFilterModifier)
                // The grid rows go after the sort and filter row. Horizontal padding and half
                // spacing are passed as raw Dp float values, not as pixels.
                delegates.renderer.addGridItems(displayList, this, columns, horizontalPadding.value, halfSpacing.value, onEventCallback)
                // Exactly one footer is chosen. A load-more error wins even when a next page token
                // exists, then a load-more row, then the pharmacy badge on the last page if
                // eligible, and otherwise the end-of-list item.
                val loadMoreError = successState.error
                if (loadMoreError != null) {
                    errorRow(loadMoreError, errorMapper, contentPadding, callbacks)
                } else if (successState.categoryData.nextPageToken != null) {
                    // Including the page token in the key gives each new page its own load-more
                    // item. Reaching it calls onScrollToEnd.
                    loadMoreRow("load-more_${successState.categoryData.nextPageToken}", columns, callbacks::onScrollToEnd)
                } else if (pharmacyBadgeConfig.isEligible()) {
                    PharmacyBadgeFooterKt.pharmacyBadgeRow(q0.of(this), onPharmacyBadgeClick, true)
                } else {
                    endOfListItem()
                }
                item {
                    // The final spacer keeps the last footer clear of the navigation bar inset.
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            }
        }
    }
}

/**
 * Adds a heading item only for a non-null label. Long text is ellipsized, and the semantics mark
 * the text as a heading for accessibility navigation.
 */
private fun LazyListScope.componentLabel(label: String?) {
    if (label != null) {
        item {
            Text(
                text = label,
                style = SaltTheme.typography.heading,
                overflow = TextOverflow.Ellipsis,
                modifier =
                Modifier
                    .padding(
                        vertical = SaltTheme.spacing.medium,
                        horizontal = SaltTheme.spacing.screenMargin,
                    )
                    .semantics { heading() },
            )
        }
    }
}

/**
 * Adds one error item for a failed page load. The title, icon and optional detail come from the
 * error mapper, the button text comes from the mapper's titleRes, and the button calls
 * onErrorRetry. A null detail leaves the description null.
 */
private fun LazyListScope.errorRow(
    error: Throwable,
    errorMapper: ErrorMessageMapper,
    contentPadding: PaddingValues,
    callbacks: BrowseItemsListener,
) {
    item {
        EmptyOrErrorScreen(
            modifier = Modifier.testTag("BrowseItems_ErrorLoadMore").padding(contentPadding),
            title = errorMapper.getErrorText(error).toString(),
            image = errorMapper.getIconRes(error),
            style = EmptyStateStyle.SPACE_2,
            description = errorMapper.getDetailText(error)?.toString(),
            buttonText = stringResource(errorMapper.titleRes),
            onButtonClick = callbacks::onErrorRetry,
        )
    }
}

private fun LazyListScope.sortAndFilter(
    arrangement: Arrangement.HorizontalOrVertical,
    filtersState: SortAndFilterState,
    filtersCallbacks: SortAndFilterCallbacks,
    columns: Int,
    modifier: Modifier,
) {
    // The fixed key keeps this row's identity stable across recompositions even as items above it
    // appear or disappear.
    item(key = "sort_and_filter") {
        SortAndFilterRow(modifier, arrangement, filtersState, filtersCallbacks, columns)
    }
}

/**
 * Adds the event hero item only when the event has a banner and the resolver finds an image URL
 * from its media, so a banner without media yields no item.
 */
private fun LazyListScope.buildEventModel(
    contentPadding: PaddingValues,
    event: CategoryEvent,
    imageUrlResolver: BrowseItemsImageMapper,
) {
    val banner = event.eventBanner
    if (banner != null) {
        val imageUrl = imageUrlResolver.findImageUrl(listOfNotNull(banner.media))
        if (imageUrl != null) {
            // The item key is derived from the event id, so a different event produces a distinct
            // item.
            item(key = "event-hero-${event.eventId}") {
                Column(modifier = Modifier.padding(contentPadding).wrapContentHeight()) {
                    // The banner title becomes the label and the subtitle becomes the content
                    // description, each defaulting to empty when null. The load and click
                    // callbacks do nothing.
                    ShopInShopHeroBanner(
                        imageUrl = imageUrl,
                        label = banner.title.orEmpty(),
                        labelColor = "",
                        contentDescription = banner.subtitle.orEmpty(),
                        onBannerLoaded = {},
                        onBannerClick = {},
                        testTag = "EventHeroBanner",
                    )
                }
            }
        }
    }
}
