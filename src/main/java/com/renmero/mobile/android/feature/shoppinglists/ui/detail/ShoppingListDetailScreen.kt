/*
 * Shows a shopping list's details in Jetpack Compose, choosing a full-screen error, a loading
 * spinner or the loaded list from the view model's details state. ShoppingListDetailScreen wraps
 * ScreenContent in the app theme. ScreenContent collects the view model's page view id, state and
 * events as lifecycle-aware State, passes unhandled events and quick-add results to the view
 * model's event handler, and calls onResume on resume. ScreenBody picks the sub-screen. The
 * success screen puts the header and products in one LazyColumn on compact widths and in two
 * side-by-side LazyColumns otherwise. Callbacks read the shared page view id State when they run,
 * so they get its latest value.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.core.layout.WindowWidthSizeClass
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.AnalyticsContext
import com.renmero.mobile.android.core.analytics.events.AnalyticsScreen
import com.renmero.mobile.android.core.analytics.events.AnalyticsSection
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadge
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyState
import com.renmero.mobile.android.core.ui.utils.PageViewIdScope
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsDestinations
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.model.ShoppingListDetail
import com.renmero.mobile.android.lib.product.card.ProductCardHandlerEffect
import com.renmero.mobile.android.lib.product.ui.ProductImpressionNodeProcessor
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTestTags
import com.renmero.mobile.android.lib.product.ui.composables.previewProduct
import com.renmero.mobile.android.lib.product.ui.model.ProductUiModel
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.time.OffsetDateTime
import java.util.UUID
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/**
 * Reads the State when called rather than when the lambda is built, so ProductCardHandlerEffect
 * gets the page view id current at that moment.
 */
private fun readPageViewId(pageViewIdState: State<UUID?>) = pageViewIdState.value

/**
 * The page view id is read at click time, so a click after the id changes passes the new id to
 * onHeaderActionClicked.
 */
private fun headerAction(
    viewModel: ShoppingListDetailViewModel,
    pageViewIdState: State<UUID?>,
) {
    viewModel.onHeaderActionClicked(pageViewIdState.value)
}

private fun retryLoad(viewModel: ShoppingListDetailViewModel) {
    viewModel.onRetryClicked()
}

/**
 * Builds a fixed successful state with three preview products; the UI state's texts and flags are
 * set directly and are not computed from the Money or item counts given to ShoppingListDetail.
 */
private fun previewState(): ShoppingListDetailsViewState.DetailsState.SuccessfulResult =
    ShoppingListDetailsViewState.DetailsState.SuccessfulResult(
        ShoppingListDetail(
            "1",
            "My shopping list",
            3,
            1,
            Money.of(CurrencyUnit.GBP, 21.5),
            OffsetDateTime.parse("2026-06-18T10:15:30.00Z"),
            emptyList(),
            listOf(previewProduct("1"), previewProduct("2"), previewProduct("3")),
        ),
        null,
        false,
        ShoppingListDetailUiState(
            "3 items",
            "3 items",
            "\u00a324.00",
            "\u00a321.50",
            "-\u00a32.50",
            true,
            true,
            true,
            "Last updated: today",
            false,
        ),
    )

/**
 * Turns each product into a composable lambda. The list index serves as both the card's position
 * argument and its test tag suffix, so the third product gets index 2 and suffix "_2". An empty
 * product list gives an empty result, which makes productsSection add no items at all.
 */
private fun buildProductComposables(
    pageViewId: UUID?,
    products: List<ProductUiModel>,
    productImpressionNodeProcessor: ProductImpressionNodeProcessor,
): List<@Composable () -> Unit> =
    if (products.isEmpty()) {
        emptyList()
    } else {
        products.mapIndexed { index, product ->
            @Composable {
                ProductCard(
                    index,
                    product,
                    Modifier
                        .testTag(ProductCardTestTags.testTag(suffix = "_$index"))
                        .padding(top = SaltTheme.spacing.small),
                    productImpressionNodeProcessor,
                    AnalyticsContext.Product(AnalyticsScreen.SHOPPING_LIST, AnalyticsSection.OTHER),
                    pageViewId = pageViewId,
                )
            }
        }
    }

/**
 * Passes only the UI state to headerSection, so the header never sees the product list.
 */
private fun LazyListScope.addSummaryItems(
    isCompact: Boolean,
    successState: ShoppingListDetailsViewState.DetailsState.SuccessfulResult,
    onMoreClicked: () -> Unit,
    onSavingsInfoClicked: () -> Unit,
    onHeaderActionClick: () -> Unit,
) {
    headerSection(
        isCompact = isCompact,
        uiState = successState.uiState,
        onMoreClicked = onMoreClicked,
        onSavingsInfoClicked = onSavingsInfoClicked,
        onHeaderActionClick = onHeaderActionClick,
    )
}

/**
 * The pharmacy badge flag comes from the success state, so callers cannot override it.
 */
private fun LazyListScope.addProductSection(
    pageViewId: UUID?,
    successState: ShoppingListDetailsViewState.DetailsState.SuccessfulResult,
    isCompact: Boolean,
    productImpressionNodeProcessor: ProductImpressionNodeProcessor,
    onPharmacyBadgeClick: () -> Unit,
) {
    productsSection(
        pageViewId = pageViewId,
        successState = successState,
        isCompact = isCompact,
        productImpressionNodeProcessor = productImpressionNodeProcessor,
        showPharmacyBadge = successState.showPharmacyBadge,
        onPharmacyBadgeClick = onPharmacyBadgeClick,
    )
}

@Composable
fun ShoppingListDetailSuccessScreen(
    pageViewId: UUID?,
    successState: ShoppingListDetailsViewState.DetailsState.SuccessfulResult,
    onMoreClicked: () -> Unit,
    onSavingsInfoClicked: () -> Unit,
    onHeaderActionClick: () -> Unit,
    productImpressionNodeProcessor: ProductImpressionNodeProcessor,
    onPharmacyBadgeClick: () -> Unit,
) {
    // Only the COMPACT width class counts as compact; medium and expanded widths both take the
    // two-pane branch.
    val isCompact =
        currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT

    if (isCompact) {
        // Narrow windows show the header and the products in a single list.
        LazyColumn(
            modifier =
                Modifier
                    .padding(start = SaltTheme.spacing.large, end = SaltTheme.spacing.large)
                    .testTag("shopping_list_detail"),
        ) {
            // Header items come first, so products appear below the header in the single list.
            addSummaryItems(
                isCompact = isCompact,
                successState = successState,
                onMoreClicked = onMoreClicked,
                onSavingsInfoClicked = onSavingsInfoClicked,
                onHeaderActionClick = onHeaderActionClick,
            )
            addProductSection(
                pageViewId = pageViewId,
                successState = successState,
                isCompact = isCompact,
                productImpressionNodeProcessor = productImpressionNodeProcessor,
                onPharmacyBadgeClick = onPharmacyBadgeClick,
            )
        }
    } else {
        // Wider windows show the products and the header side by side.
        Row {
            // Both columns use weight(1f) and split the row's width evenly. Products go on the
            // left and the header on the right, and each outer edge uses the pane padding
            // dimension.
            LazyColumn(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = dimensionResource(R.dimen.pane_start_padding),
                            end = SaltTheme.spacing.medium,
                        ),
            ) {
                // isCompact is false here, so productsSection adds its leading spacer in place of
                // the header's top gap.
                addProductSection(
                    pageViewId = pageViewId,
                    successState = successState,
                    isCompact = isCompact,
                    productImpressionNodeProcessor = productImpressionNodeProcessor,
                    onPharmacyBadgeClick = onPharmacyBadgeClick,
                )
            }
            LazyColumn(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = SaltTheme.spacing.small,
                            end = dimensionResource(R.dimen.pane_end_padding),
                        ),
            ) {
                addSummaryItems(
                    isCompact = isCompact,
                    successState = successState,
                    onMoreClicked = onMoreClicked,
                    onSavingsInfoClicked = onSavingsInfoClicked,
                    onHeaderActionClick = onHeaderActionClick,
                )
            }
        }
    }
}

private fun LazyListScope.headerSection(
    isCompact: Boolean,
    uiState: ShoppingListDetailUiState,
    onMoreClicked: () -> Unit,
    onSavingsInfoClicked: () -> Unit,
    onHeaderActionClick: () -> Unit,
) {
    // The header is always added as one item with top padding, in both layouts.
    item {
        ShoppingListDetailHeader(
            Modifier.padding(top = SaltTheme.spacing.large),
            uiState,
            onMoreClicked,
            onSavingsInfoClicked,
            onHeaderActionClick,
        )
    }

    // The last-updated caption is added as its own item only in the compact layout.
    if (isCompact) {
        item {
            Text(
                text = uiState.lastUpdatedText,
                modifier =
                    Modifier
                        .padding(top = SaltTheme.spacing.large)
                        .testTag("shopping_list_detail_last_updated"),
                style = SaltTheme.typography.caption,
            )
        }
    }
}

private fun LazyListScope.productsSection(
    pageViewId: UUID?,
    successState: ShoppingListDetailsViewState.DetailsState.SuccessfulResult,
    isCompact: Boolean,
    productImpressionNodeProcessor: ProductImpressionNodeProcessor,
    showPharmacyBadge: Boolean,
    onPharmacyBadgeClick: () -> Unit,
) {
    // In the wide layout the product column has no header above it, so this spacer gives the first
    // card a top gap.
    if (!isCompact) {
        item { Spacer(Modifier.height(SaltTheme.spacing.large)) }
    }

    val productComposables =
        buildProductComposables(
            pageViewId = pageViewId,
            products = successState.shoppingList.products,
            productImpressionNodeProcessor = productImpressionNodeProcessor,
        )

    // With no products the section adds nothing: no cards, no divider, badge or bottom spacer.
    if (productComposables.isNotEmpty()) {
        // No key is given, so each item's identity follows its position in the list.
        items(productComposables) { productComposable ->
            productComposable()
        }

        // The divider and badge appear only after the cards, and only when the flag is set and at
        // least one product exists.
        if (showPharmacyBadge) {
            item { HorizontalDivider() }

            item {
                PharmacyBadge(
                    Modifier
                        .padding(SaltTheme.spacing.medium)
                        .clickable(onClick = onPharmacyBadgeClick),
                )
            }
        }

        // Adds a bottom gap after the last card or after the badge.
        item { Spacer(Modifier.height(SaltTheme.spacing.large)) }
    }
}

/**
 * The default onRetry does nothing, so callers must pass one for the button to trigger a reload.
 */
@Composable
fun ShoppingListDetailErrorScreen(onRetry: () -> Unit = {}) {
    EmptyState(
        modifier = Modifier.testTag("shopping_list_detail_error_screen"),
        title = stringResource(R.string.shopping_list_detail_error_title),
        icon = R.drawable.ic_shopping_list_error,
        message = stringResource(R.string.shopping_list_detail_error_message),
        buttonText = stringResource(R.string.try_again),
        onButtonClick = onRetry,
    )
}

@Composable
fun ShoppingListDetailLoadingScreen() {
    // fillMaxSize lets the indicator centre itself in the whole available area.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("shopping_list_detail_loading_screen"),
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * The view model defaults to the one Hilt provides for the current owner. requireFragment is a
 * function so that the fragment is fetched only when a handler needs it.
 */
@Composable
fun ShoppingListDetailScreen(
    viewModel: ShoppingListDetailViewModel = hiltViewModel(),
    requireFragment: () -> Fragment,
    onNavigate: (ShoppingListsDestinations) -> Unit,
) {
    AppTheme {
        ScreenContent(
            viewModel = viewModel,
            requireFragment = requireFragment,
            onNavigate = onNavigate,
        )
    }
}

private fun onResume(viewModel: ShoppingListDetailViewModel) {
    viewModel.onResume()
}

@Composable
private fun ScreenContent(
    viewModel: ShoppingListDetailViewModel,
    requireFragment: () -> Fragment,
    onNavigate: (ShoppingListsDestinations) -> Unit,
) {
    // Calls the view model's onResume on each ON_RESUME event of the current lifecycle, including
    // each return to the screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onResume(viewModel)
    }

    val pageViewIdState = viewModel.pageViewId.collectAsStateWithLifecycle()
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Delegated with by, so reading events here subscribes this composable to new event values.
    val events by viewModel.events.collectAsStateWithLifecycle()

    // Keyed on the event value, so the effect restarts for each new event object. Only non-null
    // content from getContentIfNotHandled is handled, together with the current page view id.
    LaunchedEffect(events) {
        events.getContentIfNotHandled()?.let { event ->
            viewModel.eventHandler.handle(event, pageViewIdState.value, requireFragment, onNavigate)
        }
    }

    // Keyed on the view model, so the observer starts once per view model instance and sends each
    // quick-add result to onQuickAddResult.
    LaunchedEffect(viewModel) {
        viewModel.eventHandler.observeQuickAddResults(requireFragment, viewModel::onQuickAddResult)
    }

    // The scope gets the State itself rather than its value, so it can follow page view id
    // changes.
    PageViewIdScope(pageViewIdState) {
        ScreenBody(
            viewModel = viewModel,
            requireFragment = requireFragment,
            pageViewIdState = pageViewIdState,
            uiState = uiState,
        )
    }
}

@Composable
private fun ScreenBody(
    viewModel: ShoppingListDetailViewModel,
    requireFragment: () -> Fragment,
    pageViewIdState: State<UUID?>,
    uiState: State<ShoppingListDetailsViewState>,
) {
    // Reading uiState.value here recomposes ScreenBody whenever the details state changes.
    // FullScreenLoading is matched by equality, not with is.
    when (val detailsState = uiState.value.detailsState) {
        is ShoppingListDetailsViewState.DetailsState.FullScreenError -> {
            // Retry goes through retryLoad to the view model's onRetryClicked.
            ShoppingListDetailErrorScreen(onRetry = { retryLoad(viewModel) })
        }

        ShoppingListDetailsViewState.DetailsState.FullScreenLoading -> {
            ShoppingListDetailLoadingScreen()
        }

        is ShoppingListDetailsViewState.DetailsState.SuccessfulResult -> {
            // The product card effect runs only while the success state is shown. It reads the
            // page view id through a lambda, so it sees updates without being restarted.
            ProductCardHandlerEffect(
                requireFragment,
                viewModel.productImpressionNodeProcessor,
                { readPageViewId(pageViewIdState) },
            )

            // The page view id is passed as a plain value here, so a change recomposes the success
            // screen and rebuilds the product cards with the new id.
            ShoppingListDetailSuccessScreen(
                pageViewId = pageViewIdState.value,
                successState = detailsState,
                onMoreClicked = viewModel::onMoreClicked,
                onSavingsInfoClicked = viewModel::onSavingsInfoClicked,
                onHeaderActionClick = { headerAction(viewModel, pageViewIdState) },
                productImpressionNodeProcessor = viewModel.productImpressionNodeProcessor,
                onPharmacyBadgeClick = viewModel::onPharmacyBadgeClick,
            )
        }
    }
}
