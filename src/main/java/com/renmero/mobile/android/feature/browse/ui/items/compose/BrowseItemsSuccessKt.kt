package com.renmero.mobile.android.feature.browse.ui.items.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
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
import com.renmero.mobile.android.core.analytics.events.ProductListSource
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryEvent
import com.renmero.mobile.android.core.common.domain.model.browse.EventBanner
import com.renmero.mobile.android.core.common.domain.model.browse.EventCategory
import com.renmero.mobile.android.core.common.ui.isLandscape
import com.renmero.mobile.android.core.common.ui.isLargeScreen
import com.renmero.mobile.android.core.common.ui.mapper.ErrorUiMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeConfig
import com.renmero.mobile.android.core.ui.list.listBottomSpacer
import com.renmero.mobile.android.core.ui.pharmacybadge.pharmacyBadgeItem
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyState
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.model.EmptyStateSpacing
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCard
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardImage
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardModel
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardStyle
import com.renmero.mobile.android.core.ui.utils.ImpressionTracker
import com.renmero.mobile.android.core.ui.utils.calculateColumnCount
import com.renmero.mobile.android.core.ui.utils.trackImpression
import com.renmero.mobile.android.feature.browse.grid.BrowseGridEventHandler
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsCallbacks
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsDelegates
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsUiState
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanner
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlock
import com.renmero.mobile.android.lib.filters.ui.FiltersCallbacks
import com.renmero.mobile.android.lib.filters.ui.FiltersState
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterBar
import com.renmero.mobile.android.lib.product.card.ProductCardActions
import com.renmero.mobile.android.lib.product.ui.composables.grid.loadMoreItem
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopActions
import com.renmero.mobile.android.lib.shopinshop.ui.compose.HeroBanner
import com.renmero.mobile.android.lib.shopinshop.util.shopInShopSection
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.ScreenSize
import java.util.UUID

/**
 * A single shared style with zero content padding, so the row's contentPadding and arrangement
 * alone control the spacing of the cards.
 */
private val eventCategoryCardStyle = MediaNavigationCardStyle(contentPadding = PaddingValues())

@Composable
fun BrowseItemsSuccess(
    successState: BrowseItemsUiState.Content.Loaded.Success,
    categoryId: State<UUID>,
    listState: LazyListState,
    columnCount: MutableIntState,
    promotedCategoryRowMaxWidth: MutableState<Dp>,
    delegates: BrowseItemsDelegates,
    imageUrlResolver: ImageUrlResolver,
    shopInShopActions: ShopInShopActions,
    errorMapper: ErrorUiMapper,
    pharmacyBadgeConfig: PharmacyBadgeConfig,
    callbacks: BrowseItemsCallbacks,
    onClickProduct: ProductCardActions,
    onEventCallback: Function2<Float, Float, Unit>,
) {
    ImpressionTracker(categoryId) {
        BoxWithConstraints {
            val arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.grid_spacing))
            // Half the grid spacing goes above and below each padded item, so two neighbouring
            // items meet with one full grid_spacing between them (8dp becomes 4dp + 4dp).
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
            // Both values are written back to state owned by the caller on every composition of
            // this box, so the caller sees the current width and column count.
            promotedCategoryRowMaxWidth.value = maxWidth
            columnCount.intValue = calculateColumnCount(density, minItemWidth, constraints, contentPadding, arrangement)
            val columns = columnCount.intValue

            val banners = remember(successState.advertisements, columns) {
                successState.advertisements?.banners.orEmpty()
            }
            val sponsoredProducts = remember(successState.advertisements) {
                successState.advertisements?.sponsoredProducts.orEmpty()
            }
            val currentDensity = LocalDensity.current
            // The px conversion is cached per density and reused until the density changes.
            val halfSpacingPx = remember(currentDensity) {
                with(currentDensity) { halfSpacing.toPx() }
            }

            val browseCategoryId = successState.content.categoryId
            val sessionId = categoryId.value
            val adsEnabled = successState.adsEnabled
            val isPromotions = successState.isPromotions
            // Any change in these keys creates a new handler, and that in turn rebuilds
            // displayList.
            val eventsHandler = remember(
                browseCategoryId,
                sessionId,
                onClickProduct,
                callbacks,
                halfSpacingPx,
                columns,
                adsEnabled,
                isPromotions,
            ) {
                // The product list source and the ad placement both follow isPromotions, so the
                // two always agree.
                BrowseGridEventHandler(
                    if (successState.isPromotions) ProductListSource.PROMOTIONS else ProductListSource.CATALOGUE,
                    categoryId.value,
                    callbacks,
                    onClickProduct,
                    onEventCallback,
                    if (successState.isPromotions) AdPlacement.PROMOTIONS else AdPlacement.CATEGORY,
                    successState.adsEnabled,
                )
            }

            // The last argument is true only when there is no next page, which means the full list
            // has been loaded. A new eventsHandler also triggers a rebuild, because it is one of
            // the keys.
            val displayList = remember(successState.content, banners, sponsoredProducts, columns, eventsHandler) {
                delegates.itemsBuilder.build(
                    banners,
                    successState.content.items,
                    sponsoredProducts,
                    eventsHandler,
                    columns,
                    successState.content.nextPageKey == null,
                )
            }

            LazyColumn(
                modifier =
                Modifier
                    .fillMaxSize()
                    .semantics { isTraversalGroup = true }
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .testTag("BrowseItems_List"),
                state = listState,
            ) {
                val contentBlock = successState.contentBlock
                // The content block gets only bottom padding, half the grid spacing, and sits
                // above the top spacer.
                if (contentBlock != null) {
                    item {
                        ContentBlock(
                            modifier = Modifier.padding(bottom = halfSpacing),
                            model = contentBlock,
                            onClick = callbacks::onContentBlockClick,
                        )
                    }
                }
                // This gap is reduced by halfSpacing because the items below carry contentPadding
                // with halfSpacing on top, so the visible gap comes to spacing.large. For example,
                // if large is 24dp and grid_spacing is 8dp, this spacer is 20dp and the next item
                // adds 4dp.
                item {
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.large - halfSpacing))
                }
                val event = successState.content.event
                if (event != null) {
                    componentLabel(event.label)
                    buildEventModel(
                        contentPadding,
                        arrangement,
                        columns,
                        event,
                        callbacks::onCategoryEventHeroBannerImpression,
                        callbacks::onEventCategoryClicked,
                        callbacks::onCategoryEventSubcategoryImpression,
                        imageUrlResolver,
                    )
                }
                val shopInShop = successState.content.shopInShop
                if (shopInShop != null) {
                    shopInShopSection(
                        shopInShop,
                        contentPadding,
                        shopInShopActions,
                        callbacks,
                        arrangement.spacing,
                        columns,
                    )
                }
                if (successState.horizontalBanner != null) {
                    item {
                        HorizontalBanner(
                            modifier = Modifier.padding(contentPadding),
                            state = successState.horizontalBanner,
                            onBannerClick = callbacks::onBannerClick,
                            onBannerImpression = callbacks::onBannerImpression,
                            onStateUpdate = callbacks::onHorizontalBannerStateUpdate,
                        )
                    }
                }
                val sortAndFilterModifier = Modifier.padding(contentPadding)
                sortAndFilter(arrangement, successState.filters, callbacks, columns, sortAndFilterModifier)
                // The grid rows are added into this same LazyListScope, after the sort and filter
                // bar.
                delegates.gridRenderer.render(displayList, this, columns, horizontalPadding, halfSpacing, onEventCallback)
                // Only one footer item is added. A load-more error wins over a pending page. The
                // pharmacy badge appears only when there is no next page and no error. Otherwise a
                // plain bottom spacer is added.
                if (successState.loadMoreError != null) {
                    errorRow(successState.loadMoreError, errorMapper, contentPadding, callbacks)
                } else if (successState.content.nextPageKey != null) {
                    // The key contains the page key, so each page's loader counts as a new list
                    // item and is not reused from the previous page.
                    loadMoreItem("load-more_${successState.content.nextPageKey}", columns, callbacks::loadMore)
                } else if (pharmacyBadgeConfig.isEnabled) {
                    pharmacyBadgeItem(callbacks::onPharmacyBadgeClick)
                } else {
                    listBottomSpacer()
                }
                // This item always comes last, so the final content can scroll clear of the
                // navigation bar.
                item {
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            }
        }
    }
}

/**
 * A null label adds no item at all, so the section starts directly with the hero or the category
 * rows.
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
                        horizontal = SaltTheme.spacing.screenMargin(ScreenSize.Compact),
                    )
                    .semantics { heading() },
            )
        }
    }
}

/**
 * Shown in place of the load-more item when loading the next page failed. The button calls
 * retryLoadingMore, and the description is left out when the mapper returns null.
 */
private fun LazyListScope.errorRow(
    error: Throwable,
    errorMapper: ErrorUiMapper,
    contentPadding: PaddingValues,
    callbacks: BrowseItemsCallbacks,
) {
    item {
        EmptyState(
            modifier = Modifier.testTag("BrowseItems_ErrorLoadMore").padding(contentPadding),
            title = errorMapper.title(error).toString(),
            icon = errorMapper.icon(error),
            topSpacing = EmptyStateSpacing.SPACE_2,
            description = errorMapper.description(error)?.toString(),
            buttonText = stringResource(errorMapper.retryButtonTextRes),
            onButtonClick = callbacks::retryLoadingMore,
        )
    }
}

private fun LazyListScope.sortAndFilter(
    arrangement: Arrangement.HorizontalOrVertical,
    filtersState: FiltersState,
    filtersCallbacks: FiltersCallbacks,
    columns: Int,
    modifier: Modifier,
) {
    // A stable key keeps the bar's item identity when the items above it come or go.
    item(key = "sort_and_filter") {
        SortAndFilterBar(modifier, arrangement, filtersState, filtersCallbacks, columns)
    }
}

private fun LazyListScope.buildEventModel(
    contentPadding: PaddingValues,
    arrangement: Arrangement.Horizontal,
    columns: Int,
    event: CategoryEvent,
    onHeroBannerImpression: (String, EventBanner) -> Unit,
    onCategoryClick: (String, EventCategory, Int) -> Unit,
    onSubcategoryImpression: (String, EventCategory) -> Unit,
    imageUrlResolver: ImageUrlResolver,
) {
    val banner = event.banner
    if (banner != null) {
        val imageUrl = imageUrlResolver.resolve(banner.image)
        if (imageUrl != null) {
            // The hero item is added only when the event has a banner and its image resolves to a
            // URL. If either is missing, the hero is skipped.
            item(key = "event-hero-${event.id}") {
                Column(modifier = Modifier.padding(contentPadding).wrapContentHeight()) {
                    // Extra vertical breathing room around the hero on large landscape screens
                    val showSpacers = isLargeScreen() && isLandscape()
                    if (showSpacers) {
                        Spacer(modifier = Modifier.height(SaltTheme.spacing.small))
                    }
                    HeroBanner(
                        imageUrl = imageUrl,
                        title = banner.title,
                        subtitle = banner.subtitle,
                        onImpression = { onHeroBannerImpression(event.id, banner) },
                        onClick = {},
                        testTag = "EventHeroBanner",
                    )
                    if (showSpacers) {
                        Spacer(modifier = Modifier.height(SaltTheme.spacing.small))
                    }
                }
            }
        }
    }
    if (event.categories.isNotEmpty()) {
        // chunked needs columns of at least 1 and throws otherwise. The chunk contents are
        // ignored, and cells are read from event.categories by absolute index. For example, 5
        // categories in 3 columns give rows [0,1,2] and [3,4], and the second row gets one spacer.
        itemsIndexed(event.categories.chunked(columns)) { rowIndex, _ ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(contentPadding).height(IntrinsicSize.Max),
                horizontalArrangement = arrangement,
            ) {
                // Every row has the same number of cells; missing categories become empty weighted spacers
                for (column in 0 until columns) {
                    // Flat index into event.categories. With 3 columns, row 1 and column 1 give 4.
                    // The same index goes to the test tag, the impression key and onCategoryClick.
                    val index = columns * rowIndex + column
                    if (index < event.categories.size) {
                        val category = event.categories[index]
                        // fillMaxHeight together with the row's IntrinsicSize.Max height makes
                        // every card in a row as tall as its tallest card. The impression key
                        // includes the index, so one category shown at two positions is tracked
                        // twice.
                        MediaNavigationCard(
                            modifier =
                            Modifier
                                .fillMaxHeight()
                                .testTag(BrowseItemsTestTags.eventSubcategory(category.id, index))
                                .trackImpression(
                                    key = "event_subcategory_${event.id}_${category.id}_$index",
                                    onImpression = { onSubcategoryImpression(event.id, category) },
                                )
                                .weight(1f),
                            model = MediaNavigationCardModel(
                                MediaNavigationCardImage(category.imageUrl, category.imageDescription),
                                category.name,
                            ),
                            style = eventCategoryCardStyle,
                            onClick = { onCategoryClick(event.id, category, index) },
                        )
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
        // This fixed key assumes a single event section in the list. The divider appears only when
        // there are event categories.
        item(key = "event-separator") {
            HorizontalDivider()
        }
    }
}
