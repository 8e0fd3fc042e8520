/*
 * Renders a bottom sheet of alternatives to a product. The entry composable collects the view
 * model's state and UUID flows, wires product-card events and a quick-add result listener, then
 * hands everything to a stateless content composable. The content picks a loading, error or
 * success layout from the state flags. The loading and success layouts show the original product
 * card and a subtitle above either a spinner or a horizontal row of alternative cards. Quick-add
 * results come back through the child fragment manager under a fixed request key and are passed to
 * the view model.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * The fragment and dialog are passed as lambdas, so they are only resolved when an effect runs or
 * the close button is clicked.
 */
@Composable
fun ProductAlternativesBottomSheetScreen(
    fragment: () -> Fragment,
    dialog: () -> DialogFragment,
    viewModel: AlternativesViewModel = viewModel(),
) {
    OspThemeContent {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The same uuids flow is collected twice: this delegated value feeds the cards and the
        // event effect, and the State object below is what ProvideImpressionFastState takes.
        val uuid by viewModel.uuids.collectAsStateWithLifecycle()
        val impressionFastUpdateState = viewModel.uuids.collectAsStateWithLifecycle()
        // The `{ uuid }` lambda reads the delegated property, which reads the State's current
        // value each time it is called rather than the value seen at this composition.
        ProductCardEventEffect(
            fragment,
            viewModel.productCardContract,
            { uuid },
        )
        FragmentResultListenerEffect(viewModel, fragment)
        ProvideImpressionFastState(impressionFastUpdateState) {
            // Only plain values and callbacks go down from here, so the content can be composed
            // with a hand-built state and listener.
            ProductAlternativesBottomSheetContent(
                state = state,
                contract = viewModel.productCardContract,
                uuid = uuid,
                onCloseAction = { dialog().dismiss() },
                onRetry = viewModel::retry,
            )
        }
        SaltNotifications(viewModel)
    }
}

@Composable
private fun FragmentResultListenerEffect(
    viewModel: AlternativesViewModel,
    fragmentProvider: () -> Fragment,
) {
    // SideEffect runs after every successful recomposition, so the listener is registered again
    // each time. A new registration for the same request key replaces the previous listener.
    SideEffect {
        registerQuickAddListener(fragmentProvider, viewModel)
    }
}

private fun registerQuickAddListener(
    fragmentProvider: () -> Fragment,
    viewModel: AlternativesViewModel,
) {
    // viewLifecycleOwner throws if the fragment has no view, so this must only run while the
    // fragment's view exists. The listener is removed when that view lifecycle is destroyed.
    val fragment = fragmentProvider()
    fragment.childFragmentManager.setFragmentResultListener(
        "quick_add_request",
        fragment.viewLifecycleOwner,
    ) { _, bundle ->
        handleQuickAddResult(viewModel, bundle)
    }
}

private fun handleQuickAddResult(
    viewModel: AlternativesViewModel,
    bundle: Bundle,
) {
    // API 33+ has a typed getParcelable. Older versions read an untyped Parcelable and safe-cast
    // it. In both branches a missing key gives null, and the cast also gives null for any other
    // type.
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(
            "arg_quick_add_result",
            BulkQuickAddStatus::class.java,
        )
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelable<Parcelable>("arg_quick_add_result") as? BulkQuickAddStatus
    }

    // The result may be null, and onQuickAddResult receives it unchanged.
    viewModel.onQuickAddResult(result)
}

/**
 * Has no state of its own, so it redraws purely from the state it is given.
 */
@Composable
fun ProductAlternativesBottomSheetContent(
    state: ProductAlternativesBottomSheetState,
    contract: ProductListener,
    uuid: UUID?,
    onCloseAction: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .testTag("product_alternatives_bottom_sheet")
            .background(SaltTheme.colors.background),
    ) {
        BottomSheetTitle(
            title = stringResource(ResourceIds.alternatives_title_text),
            onCloseClick = onCloseAction,
        )
        // The branch order sets precedence. With loading=true and error=true the loading layout
        // wins. With both false the success layout is shown, even when uiModels is empty.
        when {
            state.loading -> {
                // The original product is shown while the alternatives are still loading
                OriginalProductWithContent(
                    state = state,
                    contract = contract,
                    uuid = uuid,
                ) {
                    LoadingContent()
                }
            }
            // Unlike the loading and success layouts, the error layout drops the original product
            // card and the subtitle.
            state.error -> {
                GenericErrorScreen(
                    message = stringResource(ResourceIds.error_message_server_error),
                    onRetry = onRetry,
                )
            }
            else -> {
                SuccessContent(
                    state = state,
                    contract = contract,
                    uuid = uuid,
                )
            }
        }
    }
}

@Composable
private fun LoadingContent() {
    Box(
        modifier = Modifier
            .testTag("product_alternatives_bottom_sheet_loading")
            .fillMaxWidth(),
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun SuccessContent(
    state: ProductAlternativesBottomSheetState,
    contract: ProductListener,
    uuid: UUID?,
) {
    OriginalProductWithContent(
        state = state,
        contract = contract,
        uuid = uuid,
    ) {
        AlternativeProducts(
            state = state,
            uuid = uuid,
            contract = contract,
        )
    }
}

@Composable
private fun OriginalProductWithContent(
    state: ProductAlternativesBottomSheetState,
    contract: ProductListener,
    uuid: UUID?,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = SaltTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
    ) {
        // When originalProductUIModel is null, only the subtitle and the content are drawn.
        val originalProduct = state.originalProductUIModel
        if (originalProduct != null) {
            // The original product always takes index 0, so alternative indices start at 1 (see
            // AlternativeProducts).
            ProductCard(
                productIndex = 0,
                productUIModel = originalProduct,
                modifier = Modifier.testTag(
                    ProductCardTags.INSTANCE.productCardTag(
                        "product_alternatives_bottom_sheet",
                        "_product_alternatives_bottom_sheet_original_product_card",
                    ),
                ),
                listener = contract,
                analyticsProductList = state.analyticsProductList,
                pageViewId = uuid,
            )
        }
        Text(
            text = stringResource(ResourceIds.alternatives_subtitle_text),
            style = SaltTheme.typography.heading,
        )
        // The content goes inside this padded column, so the spinner or LazyRow keeps the same
        // horizontal padding and medium spacing below the subtitle.
        content()
    }
}

@Composable
private fun AlternativeProducts(
    state: ProductAlternativesBottomSheetState,
    uuid: UUID?,
    contract: ProductListener,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = SaltTheme.spacing.large)
            .testTag("product_alternatives_bottom_sheet_lazy_row"),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large),
    ) {
        // Items have no explicit key, so identity follows list position. Example: the third
        // alternative has index 2, gets productIndex 3 and the tag suffix "_2".
        itemsIndexed(state.uiModels) { index, product ->
            // The row gives its items an unbounded width: each card takes the width of the
            // product carousel's cards.
            ProductCard(
                productIndex = index + 1,
                productUIModel = product,
                modifier = Modifier
                    .width(dimensionResource(DimenIds.productCardWidth))
                    .testTag(ProductCardTags.INSTANCE.productCardTag("product_alternatives_bottom_sheet", "_$index")),
                listener = contract,
                analyticsProductList = state.analyticsProductList,
                pageViewId = uuid,
            )
        }
    }
}
