/*
 * Draws the favorites screen by collecting the view model's UI state and showing one composable
 * for each state variant it maps to. FavoritesScreen passes view model callbacks into
 * FavoritesContent, which calls toState() on the collected state and picks the screen to show with
 * a when. Load errors split into an offline screen and a general error screen, and both retry
 * through the view model. An empty result under active filters stacks a promotion switch, the sort
 * and filter controls and an empty message. The preview functions draw these states inside the
 * theme with no-op callbacks.
 */
package com.renmero.mobile.android.feature.favorites.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.SaltThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GeneralErrorScreen
import com.renmero.mobile.android.feature.favorites.R
import com.renmero.mobile.android.feature.favorites.ui.FavoritesProductsState
import com.renmero.mobile.android.feature.favorites.ui.FavoritesViewModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposable
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState

@Composable
internal fun FavoritesScreen(
    model: FavoritesViewModel = viewModel(),
    resolveFragment: () -> Fragment,
) {
    SaltThemeContent {
        // The grid state is remembered here, outside FavoritesContent's when, so it is kept while
        // the shown branch changes between state variants.
        val lazyGridState = rememberLazyGridState()
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // each new emission recomposes FavoritesContent with the new state.
        val productsState by model.uiState.collectAsStateWithLifecycle()

        FavoritesContent(
            state = productsState,
            onRetry = { model.refreshWithNewArguments() },
            onEmptyResultAction = model::onEmptyResultAction,
            lazyGridState = lazyGridState,
            onClearFilters = model::onClearFiltersClicked,
            sortAndFilterCallbacks = model,
            promotionOnlyFilterToggle = model::onPromotionToggleClicked,
        )
    }
}

@Composable
private fun FavoritesContent(
    state: FavoritesProductsState,
    onRetry: () -> Unit,
    onEmptyResultAction: () -> Unit,
    lazyGridState: LazyGridState,
    onClearFilters: () -> Unit,
    sortAndFilterCallbacks: SortAndFilterCallbacks,
    promotionOnlyFilterToggle: (Boolean) -> Unit,
) {
    // Each branch adds a distinct test tag, so UI tests can tell which variant is on screen.
    when (val favoritesState = state.toState()) {
        is FavoritesProductsState.State.FullScreenError ->
            FavoritesErrorScreen(onRetry, favoritesState.error)
        is FavoritesProductsState.State.FullScreenLoading ->
            LoadingScreen(
                Modifier
                    .fillMaxSize()
                    .alpha(if (favoritesState.isLoaderOpaque) 1f else 0.8f)
                    .testTag("favorites_loading"),
            )
        is FavoritesProductsState.State.SuccessfulResult.EmptyResult ->
            EmptyOrErrorScreen(
                modifier = Modifier.testTag("favorites_empty"),
                topText = stringResource(R.string.m),
                bottomText = stringResource(R.string.g),
                drawableResId = R.drawable.a,
                actionButtonText = stringResource(R.string.l),
                onActionButtonClick = onEmptyResultAction,
            )
        is FavoritesProductsState.State.SuccessfulResult.EmptyFilteredResult ->
            FavoritesEmptyFilteredResultScreen(
                favoritesState.sortAndFilterState,
                favoritesState.categoryData.isPromotionsOnly,
                onClearFilters,
                sortAndFilterCallbacks,
                promotionOnlyFilterToggle,
            )
        is FavoritesProductsState.State.SuccessfulResult.CategoryWithProducts ->
            TODO()
    }
}

@SuppressLint("ComposeUnstableReceiver")
@Composable
private fun FavoritesEmptyFilteredResultScreen(
    sortAndFilterState: SortAndFilterState,
    promotionsOnly: Boolean,
    onClearFilters: () -> Unit,
    sortAndFilterCallbacks: SortAndFilterCallbacks,
    onPromotionFilterToggle: (toggleValue: Boolean) -> Unit,
) {
    // verticalScroll lets the switch, the filter controls and the empty message scroll together
    // when their combined height is taller than the screen.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
    ) {
        // Flipping the switch passes the new Boolean to onPromotionFilterToggle, which
        // FavoritesScreen wires to model::onPromotionToggleClicked.
        FavoritesIsPromotionFilterSwitch(
            modifier = Modifier.padding(SaltTheme.spacing.medium),
            promotionsOnly = promotionsOnly,
            onPromotionFilterToggle = onPromotionFilterToggle,
        )

        SortAndFilterComposable(
            sortAndFilterState = sortAndFilterState,
            sortAndFilterCallbacks = sortAndFilterCallbacks,
        )

        // The action button calls onClearFilters, which is wired to model::onClearFiltersClicked.
        EmptyOrErrorScreen(
            modifier = Modifier.testTag("favorites_empty_filtered"),
            topText = stringResource(R.string.i),
            bottomText = stringResource(R.string.a),
            drawableResId = R.drawable.b,
            actionButtonText = stringResource(R.string.b),
            onActionButtonClick = onClearFilters,
        )
    }
}

@Composable
@Preview
private fun FavoritesEmptyFilteredResultScreenPreview() {
    SaltThemeContent {
    }
}

@Composable
private fun FavoritesErrorScreen(onRetry: () -> Unit, error: Throwable) {
    // Only an OfflineException gets the dedicated offline screen. Any other Throwable falls
    // through to GeneralErrorScreen. Both screens call onRetry, which runs
    // model.refreshWithNewArguments().
    if (error is OfflineException) {
        EmptyOrErrorScreen(
            modifier = Modifier
                .testTag("favorites_offline_error")
                .padding(SaltTheme.spacing.large),
            topText = stringResource(R.string.f),
            bottomText = stringResource(R.string.e),
            drawableResId = R.drawable.d,
            actionButtonText = stringResource(R.string.c),
            onActionButtonClick = onRetry,
        )
    } else {
        GeneralErrorScreen(
            Modifier
                .testTag("favorites_general_error")
                .padding(SaltTheme.spacing.large),
            stringResource(R.string.h),
            onRetry,
        )
    }
}

@Composable
@Preview
private fun FavoritesErrorScreenPreview() {
    SaltThemeContent {
        // Previews the general error case with a no-op click handler, using the same message
        // resource as FavoritesErrorScreen.
        GeneralErrorScreen(Modifier, stringResource(R.string.h), onActionButtonClicked = {})
    }
}

@Composable
@Preview
private fun FavoritesOfflineErrorScreenPreview() {
    SaltThemeContent {
        // Uses the same strings and drawable as the offline branch of FavoritesErrorScreen, but
        // without its test tag or large padding.
        EmptyOrErrorScreen(
            topText = stringResource(R.string.f),
            bottomText = stringResource(R.string.e),
            drawableResId = R.drawable.d,
            actionButtonText = stringResource(R.string.c),
            onActionButtonClick = {},
        )
    }
}
