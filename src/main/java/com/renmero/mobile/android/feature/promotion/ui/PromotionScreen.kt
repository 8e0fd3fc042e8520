/*
 * Renders the promotion details screen from a view model's flows and sends one-off content events
 * to the navigator. PromotionScreen collects the UI state, content events and page-view id with
 * lifecycle awareness. It starts tracking on lifecycle start and resets it on stop, and it wires
 * the quick-add, product-card and back-to-top effects before handing everything to
 * PromotionContent. PromotionContent chooses the loading, success or error layout from the state's
 * subtype. The page-view id travels as a State, so handlers read its value when they run rather
 * than the value at composition time.
 */
package com.renmero.mobile.android.feature.promotion.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.list.BackToTopEffects
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import java.util.UUID

@Composable
internal fun PromotionScreen(
    viewModel: PromotionDetailsViewModel = hiltViewModel(),
    listState: LazyListState = rememberLazyListState(),
    resolveFragment: () -> Fragment,
) {
    OspThemeContent {
        // The key is a constant string, so this restarts only when the lifecycle changes and not
        // on recomposition. When the screen stops or leaves composition, tracking is reset and
        // then the view model is told the screen was left.
        LifecycleStartEffect("PromotionScreen") {
            viewModel.markCompletedPromosTracking()
            onStopOrDispose {
                viewModel.resetCompletedPromosTracking()
                viewModel.onScreenLeft()
            }
        }

        val priceUiState by viewModel.uiState.collectAsStateWithLifecycle()
        val eventState by viewModel.contentState.collectAsStateWithLifecycle()
        // This is kept as a State instead of being unwrapped with by, so the event handler and
        // product-card lambdas below can read the latest id when they fire.
        val pageViewIdState = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()

        // These are remembered so they survive recomposition, and they are passed down as mutable
        // holders instead of plain values. The grid starts at one column and the header at zero
        // height.
        val gridSpanCount = remember { mutableIntStateOf(1) }
        val headerHeight = remember { mutableStateOf(0.dp) }

        // This re-runs whenever a new event wrapper arrives. When getContentIfNotHandled returns
        // null, the let block is skipped and nothing is navigated. The fragment is resolved only
        // when an event is actually handled.
        LaunchedEffect(eventState) {
            eventState.getContentIfNotHandled()?.let { event ->
                val fragment = resolveFragment()
                viewModel.uiDependencyHolder.navigator.handlePromotionAction(
                    event,
                    pageViewIdState.value,
                    fragment,
                )
            }
        }

        // The key is constant, so the quick-add setup runs once each time this enters composition.
        // It passes the sort setter and the quick-add result handler as callbacks.
        LaunchedEffect("setupFragmentListeners") {
            viewModel.uiDependencyHolder.navigator.showQuickAdd(
                resolveFragment(),
                viewModel::setSortOption,
                viewModel::onQuickAddResult,
            )
        }

        val productCardDelegate = viewModel.productCardDelegate
        ProductCardEventEffect(
            requireFragment = resolveFragment,
            delegate = productCardDelegate,
            onActionTriggered = { pageViewIdState.value },
        )

        BackToTopEffects(
            buttonState = viewModel.uiDependencyHolder.backToTopClickEvents,
            lazyListState = listState,
        )

        // The collected UI state is converted on every recomposition. The view model serves as the
        // item callbacks holder, the progress mapper and the page callbacks.
        PromotionContent(
            state = priceUiState.toState(),
            pageViewIdState = pageViewIdState,
            listState = listState,
            gridSpanCount = gridSpanCount,
            headerHeight = headerHeight,
            callbacks = viewModel.uiDependencyHolder,
            quantityCalculator = viewModel.promotionProgressMapper,
            pageCallbacks = viewModel,
            productCardDelegate = viewModel.productCardDelegate,
            onAddAllClicked = viewModel::addAllToTrolley,
        )
    }
}

@Composable
fun PromotionContent(
    state: PromotionViewState.State,
    pageViewIdState: State<UUID?>,
    listState: LazyListState,
    gridSpanCount: MutableIntState,
    headerHeight: MutableState<Dp>,
    callbacks: PromotionItemHolder,
    quantityCalculator: PromotionProgressMapper,
    pageCallbacks: PromotionPageCallbacks,
    productCardDelegate: ProductCardContract,
    onAddAllClicked: () -> Unit,
) {
    // This branch covers the three state subtypes. Only Success needs the list, grid and header
    // holders.
    when (state) {
        is PromotionViewState.State.Loading -> {
            PromotionLoadingKt.PromotionLoading(null, r.of(currentComposer), 0, 1)
        }

        is PromotionViewState.State.Success -> {
            PromotionSuccess(
                state = state,
                pageViewIdState = pageViewIdState,
                listState = listState,
                gridSpanCount = gridSpanCount,
                headerHeight = headerHeight,
                callbacks = callbacks,
                quantityCalculator = quantityCalculator,
                pageCallbacks = pageCallbacks,
                productCardDelegate = productCardDelegate,
                onAddAllClicked = onAddAllClicked,
            )
        }

        is PromotionViewState.State.Error -> {
            EmptyOrErrorScreen(
                modifier = Modifier.testTag("Promotion_Error"),
                title = stringResource(R.string.generic_error_message),
            )
        }
    }
}
