package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.LegacyTopAppBar
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.ShoppingListDetailsViewState.DetailsState
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * The detail screen of one shopping list: a top bar with the list's name and back, then the view
 * model's state (loading, an error, or the list's header and its products). The view model's
 * one-off results are handled by its DetailActionHandler; the list actions sheet opens through
 * [onNavigate], within the shopping lists graph.
 */
@Composable
internal fun ShoppingListScreen(
    viewModel: ShoppingListDetailViewModel = hiltViewModel(),
    requireFragment: () -> Fragment,
    onNavigate: (Any) -> Unit,
) {
    OspTheme {
        // A page view is reported on every resume, as on the lists screen.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.startPageView() }
        // Kept as a State so click lambdas read the id current at click time.
        val pageViewId = viewModel.pageViewId.collectAsStateWithLifecycle()
        val result by viewModel.result.collectAsStateWithLifecycle()
        LaunchedEffect(result) {
            result.getContentIfNotHandled()?.let { action ->
                viewModel.navigation.handleAction(action, pageViewId.value, requireFragment, onNavigate)
            }
        }
        // Registered once per view model, after the fragment's view exists.
        LaunchedEffect(viewModel) {
            viewModel.navigation.registerQuickAddListener(requireFragment) { status ->
                status?.let(viewModel::onQuickAddResult)
            }
        }
        ProductCardEventEffect(requireFragment, viewModel.productCardDelegate) { pageViewId.value }

        val state by viewModel.state.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize()) {
            LegacyTopAppBar(
                title = state.shoppingListUIData?.name.orEmpty(),
                onBackIconClick = viewModel::onBackClicked,
            )
            when (val detailsState = state.getState()) {
                DetailsState.FullScreenLoading -> LoadingScreen(Modifier.testTag("shopping_list_detail_loading"))
                is DetailsState.FullScreenError -> GenericErrorScreen(Modifier.testTag("shopping_list_detail_error"))
                is DetailsState.SuccessfulResult -> SuccessContent(
                    state = detailsState,
                    onMoreClick = viewModel::showListDetails,
                    onSavingsInfoClick = viewModel::openProduct,
                    // The add-all is reported under the page view, so it waits until one is set.
                    onAddAllClick = { pageViewId.value?.let(viewModel::addToBasket) },
                    productListener = viewModel.productCardDelegate,
                    pageViewId = pageViewId.value,
                )
                // getState() logs the unknown state; nothing is shown under the top bar.
                null -> Unit
            }
        }
    }
}

/** The list's header (counts, prices, more, savings info, add all), its last-updated text, then one card a product. */
@Composable
private fun SuccessContent(
    state: DetailsState.SuccessfulResult,
    onMoreClick: () -> Unit,
    onSavingsInfoClick: () -> Unit,
    onAddAllClick: () -> Unit,
    productListener: ProductListener,
    pageViewId: UUID?,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("shopping_list_detail"),
        contentPadding = PaddingValues(horizontal = SaltTheme.spacing.large),
    ) {
        item {
            ShoppingListDetailHeader(
                Modifier.padding(top = SaltTheme.spacing.large),
                state.headerData,
                onMoreClick,
                onSavingsInfoClick,
                onAddAllClick,
            )
        }
        item {
            Text(
                text = state.headerData.lastUpdatedText,
                modifier = Modifier.padding(vertical = SaltTheme.spacing.large),
                style = SaltTheme.typography.caption,
            )
        }
        itemsIndexed(state.shoppingListUIData.products) { index, product ->
            ProductCard(
                productIndex = index,
                productUIModel = product,
                listener = productListener,
                pageViewId = pageViewId,
            )
        }
    }
}
