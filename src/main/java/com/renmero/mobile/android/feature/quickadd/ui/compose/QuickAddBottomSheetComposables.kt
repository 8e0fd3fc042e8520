/*
 * Renders the quick-add bottom sheet by switching on a screen state and wiring each sub-screen's
 * callbacks. QuickAddScreen collects the view model's state flow, applies the theme and passes
 * view model method references into QuickAdd, which picks one of four renderings: summary, orders
 * list, confirmation or failure. QuickAdd keeps no state of its own, so user actions go to the
 * view model, which emits a new state and the sheet recomposes.
 */
package com.renmero.mobile.android.feature.quickadd.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddScreenState
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddViewModel
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.QuickAddConfirmation
import com.renmero.mobile.android.feature.quickadd.ui.failure.QuickAddFailureContent
import com.renmero.mobile.android.feature.quickadd.ui.orders.QuickAddOrders
import com.renmero.mobile.android.feature.quickadd.ui.summary.renderQuickAddSummary
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

/**
 * Callbacks pass through unchanged but some are renamed for the child, e.g. onOrderClick becomes
 * the summary's onAddToTrolley, and onOrderSelected serves both order picking and the summary's
 * onEditSelection.
 */
@Composable
fun QuickAdd(
    state: QuickAddScreenState,
    onClose: () -> Unit,
    onOrderClick: () -> Unit,
    onChangeQuantity: (Int) -> Unit,
    onMaxQuantityClick: () -> Unit,
    onTimeRestrictedClick: () -> Unit,
    onAddToOrder: () -> Unit,
    onUnableToAddClick: () -> Unit,
    onOrdersBackClick: () -> Unit,
    onOrderSelected: (String) -> Unit,
    onRetrySelectOrder: () -> Unit,
    onRetryLoadOrders: () -> Unit,
    onRetryLoadSummary: () -> Unit,
    onEditClick: () -> Unit,
    onAlcoholAgeVerificationClicked: () -> Unit,
) {
    // Back is intercepted only while the orders list shows, routing it to onOrdersBackClick; in
    // other states the handler is disabled and back falls through to enclosing handlers.
    BackHandler(enabled = state is QuickAddScreenState.QuickAddScreenStateOrders, onBack = onOrdersBackClick)
    when (state) {
        is QuickAddScreenState.QuickAddScreenStateSummary -> {
            val summaryState = state.summaryState

            renderQuickAddSummary(
                state = summaryState,
                onCloseSheet = onClose,
                onAddToTrolley = onOrderClick,
                onChangeQuantity = onChangeQuantity,
                onMaxQuantityClick = onMaxQuantityClick,
                onTimeRestrictedItemClick = onTimeRestrictedClick,
                onAddToOrder = onAddToOrder,
                onUnableToAddClick = onUnableToAddClick,
                onRetryLoadSummary = onRetryLoadSummary,
                onEditClick = onEditClick,
                onEditSelection = onOrderSelected,
                onAlcoholAgeVerificationClicked = onAlcoholAgeVerificationClicked,
            )
        }
        is QuickAddScreenState.QuickAddScreenStateOrders -> {
            val ordersState = state.ordersState
            // Two separate retries exist here: onRetrySelectOrder after a failed selection,
            // onRetryLoadOrders after a failed list load.
            QuickAddOrders(
                orders = ordersState,
                onOrderSelected = onOrderSelected,
                onBackClick = onOrdersBackClick,
                onCloseClick = onClose,
                onSelectOrderErrorAction = onRetrySelectOrder,
                onErrorRetry = onRetryLoadOrders,
            )
        }
        is QuickAddScreenState.QuickAddScreenStateConfirmation ->
            QuickAddConfirmation(
                viewState = state.confirmationState,
                onBackClick = onClose,
            )
        is QuickAddScreenState.QuickAddScreenStateFailure ->
            QuickAddFailureContent(
                state = state.failureState,
                onCloseSheet = onClose,
            )
    }
}

/**
 * The default viewModel() is scoped to the nearest ViewModelStoreOwner, so the same instance
 * survives recomposition.
 */
@Composable
fun QuickAddScreen(viewModel: QuickAddViewModel = viewModel()) {
    // No initial value is given, so the flow is read through its current value, and each new
    // emission recomposes QuickAdd.
    val uiState by viewModel.getViewStateFlow().collectAsState()
    OspThemeContent {
        // Several names differ between layers, e.g. onAddToOrder maps to onCheckoutClicked and
        // onOrdersBackClick to onReturnToSummary, so trace by parameter, not name.
        QuickAdd(
            state = uiState,
            onClose = viewModel::onBackPressed,
            onOrderClick = viewModel::onChangeOrderClicked,
            onChangeQuantity = viewModel::onQuantityChanged,
            onMaxQuantityClick = viewModel::onMaxQuantityClick,
            onTimeRestrictedClick = viewModel::onTimeRestrictedClick,
            onUnableToAddClick = viewModel::onUnableToAddClick,
            onAddToOrder = viewModel::onCheckoutClicked,
            onOrdersBackClick = viewModel::onReturnToSummary,
            onOrderSelected = viewModel::onOrderSelectedById,
            onRetrySelectOrder = viewModel::selectPendingOrder,
            onRetryLoadOrders = viewModel::onOrdersRetry,
            onRetryLoadSummary = viewModel::onSummaryRetry,
            onEditClick = viewModel::onEditOrderRequested,
            onAlcoholAgeVerificationClicked = viewModel::onAlcoholAgeConfirmed,
        )

        // Notifications are drawn after the sheet content, inside the same themed scope.
        SaltNotifications(viewModel)
    }
}
