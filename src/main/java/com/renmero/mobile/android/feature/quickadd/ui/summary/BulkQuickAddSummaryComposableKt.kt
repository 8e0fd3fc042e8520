/*
 * Renders the bulk quick-add summary sheet: a title bar with a back action sits above content
 * chosen by the current SummaryViewState, which can be initial loading, an error with optional
 * retry, a missing-billing-address prompt, or the order details. The details screen is shared by
 * the Success and UpdateLoading states, which carry the same view data and differ only in an
 * updating flag. Each state's composable fades itself in when it enters composition, using a
 * remembered alpha animatable started from a one-shot LaunchedEffect. All user actions are
 * forwarded upward through the callbacks passed into BulkQuickAddSummary, so this code holds no
 * state of its own beyond animation and scroll position.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.animateToVisible
import com.renmero.mobile.android.core.ui.rememberAlphaAnimatable
import com.renmero.mobile.android.core.ui.withAnimatedAlpha
import com.renmero.mobile.android.core.ui.productview.ProductItem
import com.renmero.mobile.android.core.ui.productview.ProductView
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderSummaryContent
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddBottomSheetTitle
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddError
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddInitialLoading
import com.renmero.mobile.android.feature.quickadd.ui.compose.SelectedOrderContent
import com.renmero.mobile.android.feature.quickadd.ui.compose.SelectedOrderDropdown
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Entry point of the sheet; onCloseClick is wired to the title's back action, so it is reachable
 * in every state.
 */
@Composable
internal fun BulkQuickAddSummary(
    summaryState: SummaryViewState,
    onCloseClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSelectedOrderClick: () -> Unit,
    onOrderButtonClick: () -> Unit,
    onUnavailableProductsClick: () -> Unit,
    onAddBillingAddressClick: () -> Unit,
    onOrderSelected: (orderId: String) -> Unit,
) {
    Column {
        QuickAddBottomSheetTitle(
            onBackClick = onCloseClick,
        )
        // The when has no else branch, so adding a SummaryViewState subtype forces a new branch
        // here.
        when (summaryState) {
            is SummaryViewState.Empty -> Loading()
            is SummaryViewState.Error -> Error(
                state = summaryState,
                onRetryClick = onRetryClick,
            )
            is SummaryViewState.Success,
            is SummaryViewState.UpdateLoading,
            -> BulkQuickAddDetailsSuccessScreen(
                viewData = remember(summaryState) {
                    // The cast in the else branch cannot fail because this block only runs for
                    // Success or UpdateLoading; keying remember on summaryState recomputes the
                    // data whenever a new state object arrives.
                    if (summaryState is SummaryViewState.Success) {
                        summaryState.data
                    } else {
                        (summaryState as SummaryViewState.UpdateLoading).data
                    }
                },
                isUpdating = remember(summaryState) { summaryState is SummaryViewState.UpdateLoading },
                onSelectedOrderClick = onSelectedOrderClick,
                onOrderButtonClick = onOrderButtonClick,
                onUnavailableProductsClick = onUnavailableProductsClick,
                onOrderSelected = onOrderSelected,
            )
            is SummaryViewState.BillingAddressMissing -> BillingAddressMissing(
                state = summaryState,
                onAddBillingAddressClick = onAddBillingAddressClick,
            )
        }
    }
}

@Composable
private fun BulkQuickAddDetailsSuccessScreen(
    viewData: BulkQuickAddSummaryViewData,
    isUpdating: Boolean,
    onSelectedOrderClick: () -> Unit,
    onOrderButtonClick: () -> Unit,
    onUnavailableProductsClick: () -> Unit,
    onOrderSelected: (orderId: String) -> Unit,
) {
    // The keys never change, so the fade-in starts once each time this screen enters composition,
    // for example on switching from Loading to Success, but not when Success becomes
    // UpdateLoading, since the same when branch stays in composition.
    val alphaAnimation = rememberAlphaAnimatable()
    LaunchedEffect(true) { alphaAnimation.animateToVisible() }

    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        modifier = Modifier
            .testTag("bqa_summary_success_test_tag")
            .fillMaxWidth()
            .background(color = SaltTheme.colors.backgroundPrimary)
            .padding(SaltTheme.spacing.large)
            .noPreviewAlphaAnimation(alphaAnimation)
            .verticalScroll(rememberScrollState()),
    ) {
        // A non-null orders list shows a dropdown for picking among orders; when it is null, the
        // static selected-order row with its own click callback is shown instead.
        viewData.orders?.let { orders ->
            SelectedOrderDropdown(
                orders = orders,
                isUpdating = isUpdating,
                onOrderSelected = onOrderSelected,
            )
        } ?: SelectedOrderContent(
            selectedOrderText = viewData.selectedOrderText,
            isSingleOrder = viewData.isSingleOrder,
            onSelectedOrderClick = onSelectedOrderClick,
            modifier = Modifier.testTag("summary_selected_order_tag"),
        )
        // The warning and error banners are checked independently, so the view data decides
        // whether one, both or neither appear.
        if (viewData.shouldShowProductUnavailableBanner) {
            SaltAlertBanner(
                text = stringResource(id = ResourceIds.products_unavailable_warning),
                type = AlertBannerType.Warning,
                state = AlertBannerState.Visible(false),
            )
        }
        if (viewData.shouldShowNoProductsAvailableBanner) {
            SaltAlertBanner(
                text = stringResource(id = ResourceIds.no_products_available_error),
                type = AlertBannerType.Error,
                state = AlertBannerState.Visible(false),
            )
        }
        // When the no-products error is shown, the per-product unavailable list and the prices
        // info are both left out, since there is nothing to order.
        if (!viewData.shouldShowNoProductsAvailableBanner) {
            val unavailableProducts = viewData.unavailableProductItems
            // A null list and an empty list are treated alike, so no empty spacing column is
            // emitted.
            if (!unavailableProducts.isNullOrEmpty()) {
                Column(
                    modifier = Modifier.semantics { },
                    verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
                    content = {
                        unavailableProducts.forEach { productItem ->
                            ProductView(item = productItem)
                        }
                    },
                )
            }
            if (viewData.shouldShowPricesAndAvailabilityText) {
                SaltAlertBanner(
                    text = stringResource(id = ResourceIds.prices_and_availability_info),
                    type = AlertBannerType.Info,
                    state = AlertBannerState.Hidden,
                )
            }
        }
        // isUpdating is passed through so the order summary can react while an update is in
        // progress, alongside the button state from the view data.
        OrderSummaryContent(
            "",
            false,
            orderButtonState = viewData.orderButtonState,
            onOrderButtonClick = onOrderButtonClick,
            onUnavailableProductsClick = onUnavailableProductsClick,
            isUpdating = isUpdating,
        )
    }
}

@Composable
private fun Error(
    state: SummaryViewState.Error,
    onRetryClick: () -> Unit,
) {
    // Same fade-in pattern as the details screen, restarting each time the error state is entered.
    val alphaAnimation = rememberAlphaAnimatable()
    LaunchedEffect(true) { alphaAnimation.animateToVisible() }

    QuickAddError(
        modifier = Modifier
            .testTag("bqa_summary_error_test_tag")
            .run { withAnimatedAlpha(alpha = alphaAnimation) },
        header = state.errorMessage,
        subtitle = state.errorDescription,
        actionLabel = if (state.retryEnabled) stringResource(id = ResourceIds.retry_button) else null,
        onAction = onRetryClick,
    )
}

@Composable
private fun Loading() {
    // Fades in the initial loading indicator each time the Empty state is shown.
    val alphaAnimation = rememberAlphaAnimatable()
    LaunchedEffect(true) { alphaAnimation.animateToVisible() }

    QuickAddInitialLoading(
        modifier = Modifier
            .testTag("bqa_summary_initial_loading_test_tag")
            .run { withAnimatedAlpha(alpha = alphaAnimation) },
    )
}

@Composable
private fun BillingAddressMissing(
    state: SummaryViewState.BillingAddressMissing,
    onAddBillingAddressClick: () -> Unit,
) {
    // Reuses the error layout, but its action always has a label and opens the billing-address
    // flow rather than retrying.
    val alphaAnimation = rememberAlphaAnimatable()
    LaunchedEffect(true) { alphaAnimation.animateToVisible() }

    QuickAddError(
        modifier = Modifier.withAnimatedAlpha(alpha = alphaAnimation),
        header = state.errorMessage,
        subtitle = state.errorDescription,
        actionLabel = stringResource(id = ResourceIds.billing_address_missing_button),
        onAction = onAddBillingAddressClick,
        useGradientBackgroundColor = state.isLoading,
    )
}

/**
 * Two product items, each with a display name that starts with its quantity and an image URL.
 */
val sampleProducts = listOf(
    ProductItem(
        "2x  Coke",
        "https://images.shop.example/v2/images/f2397cce-cf7e-4368-892e-c62d1bea7a33?format=jpg&width=79&height=79",
    ),
    ProductItem(
        "1x Diet Coke",
        "https://images.shop.example/v2/images/f2397cce-cf7e-4368-892e-c62d1bea7a33?format=jpg&width=79&height=79",
    ),
)
