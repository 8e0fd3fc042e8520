/*
 * Composes the product range screen from ProductListViewModel. The screen collects the view state
 * and page-view ID, handles product-card events, reports a page view on each resume and forwards
 * quick-add results received through the activity's fragment manager. ProductRangeContent then
 * works out how many grid columns fit the measured width and shows loading, the product grid, or
 * an empty/error screen. The ViewModel also serves as the product card contract, and its refresh
 * is the retry action.
 */
package com.renmero.mobile.android.feature.product.list.ui

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h3
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.lazy.y0
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.theme.SaltGutterSize
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * The two lambdas delay reading the host activity and its fragment manager until an effect or card
 * event needs them.
 */
@Composable
@Suppress("LongParameterList")
internal fun ProductRangeScreen(
    requireHostActivity: () -> AppCompatActivity,
    requireSupportFragmentManager: () -> FragmentManager,
    viewModel: ProductListViewModel = viewModel(),
    productGridBuilder: ProductGridBuilder,
    fopGridItemsBuilder: IngridModuleGridMapper,
) {
    OspThemeContent {
        // Collection with lifecycle stops while the lifecycle is below STARTED, so no state
        // updates arrive in the background.
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        // Kept as a State rather than delegated, so the lambda below reads the current ID when an
        // event fires, not the ID at composition time.
        val pageViewIdState = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()
        ProductCardEventEffect(requireHostActivity, requireSupportFragmentManager, viewModel, { pageViewIdState.value })
        LifecycleEvents(viewModel)
        FragmentResultListenerEffect(requireHostActivity, viewModel)
        ProvideImpressionFastState(pageViewIdState) {
            // The view model is passed as the ProductCardContract, and reading
            // pageViewIdState.value here recomposes the content whenever the ID changes.
            ProductRangeContent(
                viewState,
                productGridBuilder,
                fopGridItemsBuilder,
                viewModel,
                pageViewIdState.value,
                viewModel::refresh,
            )
        }
    }
}

@Composable
internal fun FragmentResultListenerEffect(
    requireHostActivity: () -> AppCompatActivity,
    viewModel: ProductListViewModel,
) {
    // Registers the listener once for this screen; tied to the screen's own lifecycle, it is removed
    // when the screen is destroyed, and a listener that another screen sets later for the same key
    // replaces it without this screen clearing that one.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model and lifecycle owner, so if either changes, the listener is
    // registered again for the new pair.
    DisposableEffect(viewModel, lifecycleOwner) {
        val hostActivity = requireHostActivity()
        // Results must be posted under QUICK_ADD_REQUEST on the activity's fragment manager, not a
        // child manager, to reach this listener.
        hostActivity.supportFragmentManager.setFragmentResultListener(QUICK_ADD_REQUEST, lifecycleOwner) { _, bundle ->
            val quickAddResult =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getParcelable is used; older versions use the untyped
                    // call with a safe cast, so a missing or differently typed value becomes null
                    // and is still forwarded to onQuickAddResult.
                    bundle.getParcelable("arg_quick_add_result", BulkQuickAddStatus::class.java)
                } else {
                    @Suppress("DEPRECATION") bundle.getParcelable("arg_quick_add_result") as? BulkQuickAddStatus
                }
            viewModel.onQuickAddResult(quickAddResult)
        }
        onDispose { }
    }
}

@Composable
internal fun LifecycleEvents(viewModel: ProductListViewModel) {
    // The constant key never restarts the effect, so it runs on every ON_RESUME, and returning
    // from another screen reports another page view.
    LifecycleResumeEffect("ProductRangeScreen") {
        viewModel.reportPageView()

        // Nothing to undo on pause or dispose.
        onPauseOrDispose { }
    }
}

@Composable
internal fun ProductRangeContent(
    viewState: ProductRangeViewState,
    productGridBuilder: ProductGridBuilder,
    fopGridItemsBuilder: IngridModuleGridMapper,
    productCardContract: ProductCardContract,
    pageViewId: UUID?,
    onRetry: () -> Unit,
) {
    // Remembered above the when, so the same scroll state object is reused when the content leaves
    // the grid for loading and comes back.
    val listState = rememberLazyListState()
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val cellMinWidth = dimensionResource(DimenIds.productCellMinWidth)
        val contentPadding =
            PaddingValues(
                horizontal = SaltTheme.spacing.gutter(SaltGutterSize.Standard),
                vertical = SaltTheme.spacing.verticalPadding,
            )
        val horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.productGridSpacing))
        val density = LocalDensity.current

        // Column count is recomputed only when the measured width or density changes;
        // countFittingColumns weighs cell minimum width, padding and spacing.
        val columns by remember(maxWidth, density) {
            derivedStateOf {
                countFittingColumns(density, cellMinWidth, maxWidth, contentPadding, horizontalArrangement)
            }
        }
        when {
            // Loading is checked first, so it wins even when stale products or an error are also
            // present.
            viewState.loading -> ProductRangeLoadingScreenKt.productRangeLoadingScreen(androidx.compose.ui.r.M0, androidx.compose.runtime.r.of(currentComposer), 0, 1)
            // The grid shows only when there is no error and at least one product; otherwise, for
            // an error or an empty list, the fallback screen offers retry through onRetry.
            viewState.error == null && viewState.products.isNotEmpty() ->
                ProductRangeSuccessScreenKt.productRangeSuccessScreen(
                    viewState,
                    y0.of(listState),
                    h3.of(contentPadding),
                    k.of(horizontalArrangement),
                    columns,
                    productGridBuilder,
                    fopGridItemsBuilder,
                    productCardContract,
                    pageViewId,
                    androidx.compose.runtime.r.of(currentComposer),
                    0,
                )
            else ->
                EmptyOrErrorScreen(
                    title = stringResource(ResourceIds.emptyListTitle),
                    buttonText = stringResource(ResourceIds.emptyListAction),
                    onButtonClick = onRetry,
                )
        }
    }
}

/**
 * Shared request key linking the quick-add result producer to FragmentResultListenerEffect; both
 * sides must use this same string.
 */
internal const val QUICK_ADD_REQUEST = "quick_add_request"
