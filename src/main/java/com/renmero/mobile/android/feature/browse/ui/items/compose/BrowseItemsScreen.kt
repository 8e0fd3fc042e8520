/*
 * Renders the browse items screen from a view model, turning its state into error, loading, empty,
 * filtered-empty or product-grid content. It collects the view model's state, page-view id and
 * one-shot item action events with lifecycle awareness. Item actions and navigator results go
 * through BrowseNavigator, and the results are passed back to view-model callbacks. The screen
 * owns the span-count and card-width holders and passes them down to the grid content. The list
 * scrolls back to the top whenever the state stops being ProductsErrorState.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R as CoreR
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.core.ui.OspThemeContent
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.ui.list.BackToTopEffects
import com.renmero.mobile.android.feature.browse.navigation.BrowseNavigator
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItem.BrowseItemAction
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsLayout
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsListener
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsProductsState
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsProductsState.ViewState
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsProductsState.ViewState.ProductsState
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsViewModel
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsEffectKt
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import java.util.UUID

/**
 * Top-level Compose entry point for the browse items screen.
 *
 * Wires the screen to the shared [BrowseItemsViewModel], lifecycle callbacks, and the
 * [BrowseNavigator] result / action contracts.
 */
@Composable
fun BrowseItemsScreen(
    viewModel: BrowseItemsViewModel = hiltViewModel(),
    lazyListState: LazyListState = rememberLazyListState(),
    navigator: BrowseNavigator,
    onRetry: () -> Fragment,
) {
    // Everything below runs inside this theme lambda, so the early return in the
    // BrowseItemsContent call leaves only this lambda.
    OspThemeContent {
        // The key is a constant, so recomposition does not restart this effect. retryLoad runs on
        // every lifecycle start, and trackBannerDisplay runs on stop or when the effect leaves
        // composition.
        LifecycleStartEffect(LIFECYCLE_SCREEN_TAG) {
            viewModel.retryLoad()
            onStopOrDispose { viewModel.trackBannerDisplay() }
        }

        // Collection pauses while the lifecycle is below started, so state emitted in the
        // background is seen only on return.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // This is kept as a State object rather than read through a delegate, so lambdas and
        // children read activeUuid.value when they run and get the latest page-view id.
        val activeUuid = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()
        val itemActionEvent by viewModel.events.collectAsStateWithLifecycle()
        // Grid layout values shared with the success content.
        val spanCount = remember { mutableIntStateOf(1) }
        // The width starts at 0.dp and the same holder instance survives recomposition, so a value
        // written by the grid content is kept.
        val cardWidth = remember { mutableStateOf(0.dp) }

        // getContentIfNotHandled hands out the content only once, so recompositions see null and
        // do not repeat the navigation.
        val action = itemActionEvent.getContentIfNotHandled()
        // Navigation is triggered directly during composition, but only on the composition that
        // first consumes the event.
        if (action != null) {
            // The current page-view id is read at this moment and passed along with the action.
            navigator.handleItemAction(action, activeUuid.value, onRetry)
        }

        // This call is not wrapped in an effect, so it runs on every recomposition of this lambda.
        registerNavigatorResultListeners(navigator, onRetry, viewModel)

        // The lambda defers reading the page-view id until the effect needs it, so a later id
        // change is picked up without relaunching.
        ProductCardEventEffect(onRetry, viewModel.productCardDelegate) { activeUuid.value }
        // The back-to-top button state is tied to the same list state that the content scrolls.
        BackToTopEffects(viewModel.backToTopButtonState, lazyListState)

        // Only the two shop-product page ids compose this effect, so other pages never reach
        // showRecommendedProducts through it.
        if (viewModel.pageId == PageId.SHOP_PRODUCTS || viewModel.pageId == PageId.ALL_SHOP_PRODUCTS) {
            RecommendProductsEffectKt.RecommendProductsEffect(
                viewModel,
                viewModel::showRecommendedProducts,
                r.of(currentComposer),
                0,
            )
        }

        // When toViewState returns null, nothing is drawn for this composition, while the effects
        // above still stay active.
        BrowseItemsContent(
            viewState = state.toViewState() ?: return@OspThemeContent,
            activeUuid = activeUuid,
            lazyListState = lazyListState,
            spanCount = spanCount,
            cardWidth = cardWidth,
            layout = viewModel.browseItemsGridBuilders,
            shopInShopMapper = viewModel.shopInShopPresentationMapper,
            imageMapper = viewModel.eventMediaPresentationMapper,
            errorMapper = viewModel.errorStatePresentationMapper,
            pharmacyBadgeChecker = viewModel.pharmacyBadgeResourceMapper,
            listener = viewModel,
            productCardDelegate = viewModel.productCardDelegate,
            onRetry = viewModel::retryDownload,
            onSectionImpression = viewModel::onSectionImpression,
            onPharmacyBadgeClick = viewModel::onPharmacyBadgeClick,
        )
    }
}

/**
 * Runs the scroll-reset effect, then draws exactly one composable chosen by the type of viewState,
 * passing the shared holders and view-model mappers only to the grid branch.
 */
@Composable
private fun BrowseItemsContent(
    viewState: ViewState,
    activeUuid: State<UUID?>,
    lazyListState: LazyListState,
    spanCount: MutableIntState,
    cardWidth: MutableState<Dp>,
    layout: BrowseItemsLayout,
    shopInShopMapper: ShopInShopUiMapper,
    imageMapper: BrowseItemsImageMapper,
    errorMapper: ErrorMessageMapper,
    pharmacyBadgeChecker: PharmacyBadgeChecker,
    listener: BrowseItemsListener,
    productCardDelegate: ProductCardContract,
    onRetry: () -> Unit,
    onSectionImpression: (Int, GridModelMarker) -> Unit,
    onPharmacyBadgeClick: () -> Unit,
) {
    // This is placed before the branch selection so the scroll reset applies whichever branch is
    // drawn.
    ResetScrollPositionIfStateChangesEffect(
        viewState,
        lazyListState,
    )

    // ErrorState and FullScreenLoading are ViewState subtypes, while the other three are
    // ProductsState subtypes. ProductsErrorState is the only branch that shows the grid and uses
    // the span, width, mappers and callbacks.
    when (viewState) {
        is ViewState.ErrorState ->
            GenericErrorScreen(
                message = stringResource(CoreR.string.connectionErrorMessage),
                onRetry = onRetry,
                modifier = Modifier.testTag("BrowseItems_Error"),
            )

        is ViewState.FullScreenLoading ->
            BrowseItemsLoadingKt.renderBrowseItemsLoading(androidx.compose.ui.r.of(Modifier.fillMaxWidth()), r.of(currentComposer), 0, 0)

        is ProductsState.ProductsFilteredState ->
            BrowseItemsFilteredEmpty(viewState, listener)

        is ProductsState.EmptyProductsState ->
            BrowseItemsEmpty(listener)

        is ProductsState.ProductsErrorState ->
            BrowseItemsSuccess(
                successState = viewState,
                categoryId = activeUuid,
                listState = lazyListState,
                columnCount = spanCount,
                promotedCategoryRowMaxWidth = cardWidth,
                delegates = layout,
                imageUrlResolver = imageMapper,
                shopInShopActions = shopInShopMapper,
                errorMapper = errorMapper,
                pharmacyBadgeConfig = pharmacyBadgeChecker,
                callbacks = listener,
                onClickProduct = productCardDelegate,
                onEventCallback = onSectionImpression,
                onPharmacyBadgeClick = onPharmacyBadgeClick,
            )
    }
}

/**
 * Scrolls [lazyListState] back to the top whenever [viewState] switches from the success
 * state to any other state.
 */
@Composable
private fun ResetScrollPositionIfStateChangesEffect(
    viewState: ViewState,
    lazyListState: LazyListState,
) {
    // Because the flag, not the state object, is the key, the effect restarts only when the flag
    // flips. For example, the sequence loading, products, filtered-empty gives false, true, false,
    // so the list scrolls on the first composition and again on the last change. Moving between
    // two states other than ProductsErrorState does not relaunch the effect.
    val isSuccess = viewState is ProductsState.ProductsErrorState
    LaunchedEffect(isSuccess) {
        if (!isSuccess) {
            // The scroll is requested only when the new flag is false, so entering
            // ProductsErrorState keeps the current position.
            lazyListState.scrollToItem(0)
        }
    }
}

/** Hands the view-model callbacks for navigator results to [navigator]. */
private fun registerNavigatorResultListeners(
    navigator: BrowseNavigator,
    onRetry: () -> Fragment,
    viewModel: BrowseItemsViewModel,
) {
    // The onRetry lambda, which returns a Fragment, is the provider the navigator receives. Each
    // result type is routed to its matching view-model method.
    navigator.registerResultListeners(
        fragmentProvider = onRetry,
        onQuickAddResult = viewModel::onQuickAddResult,
        onFilterCategorySelected = viewModel::onFilterCategorySelected,
        onSortOptionSelected = viewModel::onSortOptionSelected,
        onFilterSelected = viewModel::onFilterSelected,
    )
}

/**
 * A fixed key means that only lifecycle events, and never recomposition, drive the start/stop
 * effect.
 */
private const val LIFECYCLE_SCREEN_TAG = "BrowseItemsScreen"
