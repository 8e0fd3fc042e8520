/*
 * Draws the single quick-add summary from a QuickAddSummaryState, choosing one body per state
 * under a shared title bar. Success and UpdateLoading are rendered from the same data. The only
 * difference is an isUpdating flag passed down to the order dropdown and the order summary. The
 * function keeps no state of its own beyond the remembered scroll position, and every user action
 * leaves through the callbacks. Quantity changes are sent on as absolute quantities, not as the
 * counter's deltas.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.Counter
import com.renmero.mobile.android.core.ui.productview.ProductItem
import com.renmero.mobile.android.core.ui.productview.ProductView
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderSummaryContent
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddBottomSheetTitle
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddError
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddInitialLoading
import com.renmero.mobile.android.feature.quickadd.ui.compose.SelectedOrderContent
import com.renmero.mobile.android.feature.quickadd.ui.compose.SelectedOrderDropdown
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The summary step of the single quick-add sheet: the selected order, the product with its price and counter, the
 * cart's message and the order button. Loading, error (with retry) and missing billing address as in the bulk sheet.
 */
@Composable
internal fun renderQuickAddSummary(
    state: QuickAddSummaryState,
    onCloseSheet: () -> Unit,
    onAddToTrolley: () -> Unit,
    onChangeQuantity: (Int) -> Unit,
    onMaxQuantityClick: () -> Unit,
    onTimeRestrictedItemClick: () -> Unit,
    onAddToOrder: () -> Unit,
    onUnableToAddClick: () -> Unit,
    onRetryLoadSummary: () -> Unit,
    onEditClick: () -> Unit,
    onEditSelection: (String) -> Unit,
    onAlcoholAgeVerificationClicked: () -> Unit,
) {
    // The title sits outside the when, so it and its close action through onCloseSheet stay on
    // screen in every state, including loading and errors.
    Column {
        QuickAddBottomSheetTitle(onBackClick = onCloseSheet)
        // Empty shows the first-load placeholder. Error offers a retry label only when
        // retryEnabled, passing a null label otherwise. BillingAddressMissing always gets its
        // button label and sends the click to onEditClick, and its isLoading drives the gradient
        // background.
        when (state) {
            is QuickAddSummaryState.Empty -> QuickAddInitialLoading()
            is QuickAddSummaryState.Error -> QuickAddError(
                header = state.errorMessage,
                subtitle = state.errorDescription,
                actionLabel = if (state.retryEnabled) stringResource(id = ResourceIds.retry_button) else null,
                onAction = onRetryLoadSummary,
            )
            is QuickAddSummaryState.BillingAddressMissing -> QuickAddError(
                header = state.errorMessage,
                subtitle = state.errorDescription,
                actionLabel = stringResource(id = ResourceIds.billing_address_missing_button),
                onAction = onEditClick,
                useGradientBackgroundColor = state.isLoading,
            )
            // Success and UpdateLoading share one screen; while updating the order button shows loading.
            is QuickAddSummaryState.Success,
            is QuickAddSummaryState.UpdateLoading,
            -> {
                // The branch matches two types, so isUpdating records which one arrived for the
                // children that disable themselves during an update.
                val isUpdating = state is QuickAddSummaryState.UpdateLoading
                // Only Success or UpdateLoading can reach this line, so the cast in the else part
                // always holds; both expose data of the same shape.
                val data = if (state is QuickAddSummaryState.Success) state.data else (state as QuickAddSummaryState.UpdateLoading).data
                // The background is applied before the padding, so the padded margin is also drawn
                // in backgroundPrimary. Scrolling comes last, so the whole padded column scrolls,
                // and rememberScrollState keeps the position across recompositions.
                Column(
                    verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = SaltTheme.colors.backgroundPrimary)
                        .padding(SaltTheme.spacing.large)
                        .verticalScroll(rememberScrollState()),
                ) {
                    // SelectedOrderDropdown returns Unit, never null, so the elvis branch runs
                    // only when orders is null. In that case a plain selected-order row is shown,
                    // and its click goes to onAddToTrolley.
                    data.orders?.let { orders ->
                        SelectedOrderDropdown(orders = orders, isUpdating = isUpdating, onOrderSelected = onEditSelection)
                    } ?: SelectedOrderContent(
                        selectedOrderText = data.selectedOrderText,
                        isSingleOrder = data.isSingleOrder,
                        onSelectedOrderClick = onAddToTrolley,
                    )
                    // When shouldBlur is set the product is shown as restricted, and tapping it
                    // reports to the same age-verification callback the counter uses.
                    ProductView(
                        item = ProductItem(data.productName, data.productImageUrl),
                        isRestricted = data.shouldBlur,
                        onRestrictedClick = onAlcoholAgeVerificationClicked,
                    )
                    // The price and the counter each take weight 1f, so they split the row's width
                    // evenly.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = data.productPrice, style = SaltTheme.typography.bodyEmphasis, modifier = Modifier.weight(1f))
                        // The counter hands on a change in quantity; the view model takes the new quantity.
                        val quantity = data.productQuantity.value
                        // The quantity is read when the row composes. For example, with 3 shown
                        // and a change of -1 reported, onChangeQuantity receives 2. The lambda
                        // returns true in every case.
                        Counter(
                            state = data.counterState,
                            quantity = quantity,
                            modifier = Modifier.weight(1f),
                            onQuantityChange = { change -> onChangeQuantity(quantity + change); true },
                            onMaxQuantityReachedClick = onMaxQuantityClick,
                            onTimeRestrictedClick = onTimeRestrictedItemClick,
                            onAgeRestrictedClick = onAlcoholAgeVerificationClicked,
                        )
                    }
                    // The banner's text and type come from data, while the state passed is
                    // Visible(false) in every case.
                    SaltAlertBanner(text = data.alertMessage, type = data.alertType, state = AlertBannerState.Visible(false))
                    // orderButtonState picks which action the button offers. An add click goes to
                    // onAddToOrder and the unavailable-products click goes to onUnableToAddClick.
                    // Whether the total appears follows displayOrderTotal.
                    OrderSummaryContent(
                        total = data.totalPrice,
                        showTotal = data.displayOrderTotal,
                        orderButtonState = data.orderButtonState,
                        onOrderButtonClick = onAddToOrder,
                        onUnavailableProductsClick = onUnableToAddClick,
                        isUpdating = isUpdating,
                    )
                }
            }
        }
    }
}
