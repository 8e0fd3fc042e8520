/*
 * Renders the shop-in-shop page from the view model's state flow and passes its one-shot
 * navigation results to the view model's router. State, page view id and navigation results all
 * come from one view model, and the owner fragment is fetched through ownerProducer each time it
 * is needed. Success content is a LazyColumn: an optional content block, then the page's
 * components in a column count worked out from the available width.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.q0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.rootContentScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.shopinshop.util.shopInShopPage

/**
 * The shop-in-shop page: loading, an error screen (retry, or back for a page that is not found), or the page's
 * content block and components. Navigation events from the view model go through its router with [ownerProducer]'s
 * fragment.
 */
@Composable
fun ShopInShopScreen(ownerProducer: () -> Fragment, viewModel: ShopInShopViewModel = hiltViewModel()) {
    OspThemeContent {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so a
        // screen in the background gets no state updates.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Kept as a State object rather than unwrapped, and passed whole to
        // ProvideImpressionFastState.
        val pageViewId = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()
        // Each navigation event is handled once; the page view id in effect is its source event.
        LaunchedEffect(viewModel) {
            // The effect is keyed on the view model, so it restarts only for a new instance; the
            // page view id is read from the flow's current value at the moment of navigating, not
            // from the State above.
            viewModel.resultFlow.collect { result ->
                result.getContentIfNotHandled()?.let { navigation ->
                    viewModel.navigation.showShopInShop(navigation, ownerProducer(), viewModel.pageViewIdFlow.value)
                }
            }
        }
        ProvideImpressionFastState(pageViewId) {
            // Capturing state in a local lets the smart casts to Error and Success work inside the
            // branches.
            when (val screenState = state) {
                ShopInShopState.Loading -> LoadingScreen(modifier = Modifier.fillMaxSize().testTag("shop_in_shop_loading"))
                is ShopInShopState.Error -> {
                    val error = screenState.errorStateData
                    // A retryable error reloads through the view model; any other pops the owner
                    // fragment's back stack, leaving the page.
                    EmptyOrErrorScreen(
                        modifier = Modifier.fillMaxSize().testTag("shop_in_shop_error"),
                        title = stringResource(error.titleRes),
                        image = error.iconRes,
                        description = stringResource(error.messageRes),
                        buttonText = stringResource(error.actionRes),
                        onButtonClick = {
                            if (error.isRetryable) viewModel.refresh() else ownerProducer().findNavController().popBackStack()
                        },
                    )
                }
                is ShopInShopState.Success -> ShopInShopContent(screenState, viewModel, ownerProducer)
            }
        }
    }
}

@Composable
private fun ShopInShopContent(screenState: ShopInShopState.Success, viewModel: ShopInShopViewModel, ownerProducer: () -> Fragment) {
    // The content lambda receives a modifier and the available maxWidth; its third argument is
    // unused here.
    rootContentScreen(content = { contentModifier, maxWidth, _ ->
        val itemArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_s2))
        val itemMinWidth = dimensionResource(R.dimen.item_min_width)
        val elementSpacing = dimensionResource(R.dimen.element_spacing)
        val density = LocalDensity.current
        val contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.content_horizontal_padding),
            vertical = dimensionResource(R.dimen.dimen_s2) / 2,
        )
        val columns = remember(density, maxWidth) {
            // Remembered per density and width, so the column count is worked out again only when
            // one of them changes, not on every recomposition.
            countFittingColumns(density, itemMinWidth, maxWidth, contentPadding, itemArrangement)
        }
        LazyColumn(modifier = Modifier.fillMaxSize().then(contentModifier).testTag("shop_in_shop_content")) {
            // The item key includes the block id, so a different block replaces the item instead
            // of reusing its state.
            screenState.contentBlockUiModel?.let { contentBlock ->
                item(key = "ShopInShopScreen_ContentBlock_${contentBlock.contentBlock.id}") {
                    // The block opens its own link, if it has one.
                    ContentBlockComposable(model = contentBlock, onClick = {
                        contentBlock.contentBlock.uri?.let { viewModel.navigation.openDeepLink(ownerProducer(), it, emptyMap<String, Any>()) }
                    })
                }
            }
            // Adds the page components as further LazyColumn items using the computed column
            // count; its own footer spacer is off because a closing spacer follows.
            shopInShopPage(
                screenState.shopInShopPage,
                contentPadding,
                viewModel.presentationMapper,
                viewModel,
                elementSpacing,
                columns,
                showFooterSpacer = false,
            )
            // The closing spacer, one item spacing high.
            q0.e(this, null, null, ShopInShopScreenComposables.spacerLambda, 3, null)
        }
    })
}
