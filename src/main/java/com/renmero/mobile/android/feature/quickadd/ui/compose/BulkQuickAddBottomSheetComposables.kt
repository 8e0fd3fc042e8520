/*
 * Shows a bulk quick-add flow as one of four screens, chosen by the subtype of the
 * QuickAddNavigation value passed in. BulkQuickAddScreen reads that value from
 * BulkQuickAddViewModel.currentDestination and passes view-model method references to BulkQuickAdd
 * as callbacks, so user actions go back to the view model. BulkQuickAdd holds no state of its own:
 * it picks the screen and forwards each callback to it. A system back handler is routed to the
 * same callback as the orders screen's back button.
 */
package com.renmero.mobile.android.feature.quickadd.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddViewModel
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddNavigation
import com.renmero.mobile.android.feature.quickadd.ui.confirmation.BulkQuickAddConfirmation
import com.renmero.mobile.android.feature.quickadd.ui.failure.BulkQuickAddFailure
import com.renmero.mobile.android.feature.quickadd.ui.orders.QuickAddOrders
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddUiStateExtensions
import com.renmero.mobile.android.feature.quickadd.ui.summary.BulkQuickAddSummary
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

/**
 * All user actions leave through the ten lambdas, and some are shared between screens: onClose
 * goes to all four, and onOrderSelected goes to both the summary and the orders list.
 */
@Composable
fun BulkQuickAdd(
    navigation: QuickAddNavigation,
    onClose: () -> Unit,
    onRetryLoadSummary: () -> Unit,
    onAddToOrder: () -> Unit,
    onUnableToAdd: () -> Unit,
    onOrderClick: () -> Unit,
    onOrdersBack: () -> Unit,
    onOrderSelected: (String) -> Unit,
    onRetrySelectOrder: () -> Unit,
    onRetryLoadOrders: () -> Unit,
    onEditClick: () -> Unit
) {
    // System back is intercepted only while getOrdersState returns non-null for the current
    // navigation. Otherwise the handler is disabled and back presses pass to whatever handler sits
    // below it.
    BackHandler(
        enabled = QuickAddUiStateExtensions.getOrdersState(navigation) != null,
        onBack = onOrdersBack,
    )

    Column {
        // Each branch passes only the sub-state held by that navigation subtype, so a screen sees
        // data for its own destination alone.
        when (navigation) {
            is QuickAddNavigation.QuickAddNavigationFailure -> BulkQuickAddFailure(
                viewState = navigation.failureNavigation,
                onCloseClick = onClose,
            )
            is QuickAddNavigation.QuickAddNavigationSummary -> BulkQuickAddSummary(
                summaryState = navigation.summaryNavigation,
                onCloseClick = onClose,
                onRetryClick = onRetryLoadSummary,
                onSelectedOrderClick = onOrderClick,
                onOrderButtonClick = onAddToOrder,
                onUnavailableProductsClick = onUnableToAdd,
                onAddBillingAddressClick = onEditClick,
                onOrderSelected = onOrderSelected,
            )
            is QuickAddNavigation.QuickAddNavigationConfirmation -> BulkQuickAddConfirmation(
                viewState = navigation.confirmationNavigation,
                onClick = onClose,
            )
            is QuickAddNavigation.QuickAddNavigationOrders -> QuickAddOrders(
                orders = navigation.ordersNavigation,
                onOrderSelected = onOrderSelected,
                onBackClick = onOrdersBack,
                onCloseClick = onClose,
                onSelectOrderErrorAction = onRetrySelectOrder,
                onErrorRetry = onRetryLoadOrders,
            )
        }
    }
}

@Composable
fun BulkQuickAddScreen(viewModel: BulkQuickAddViewModel = viewModel()) {
    OspThemeContent {
        // onUnableToAdd and onOrderClick both call loadOrders, so the unavailable-products link
        // and the selected-order row run the same view-model method.
        BulkQuickAdd(
            navigation = viewModel.currentDestination,
            onClose = viewModel::onBackPressed,
            onRetryLoadSummary = viewModel::retryInitialLoad,
            onAddToOrder = viewModel::refreshSummary,
            onUnableToAdd = viewModel::loadOrders,
            onOrderClick = viewModel::loadOrders,
            onOrdersBack = viewModel::onBackFromBulkQuickAdd,
            onOrderSelected = viewModel::onOrderSelectedFromList,
            onRetrySelectOrder = viewModel::selectPendingOrder,
            onRetryLoadOrders = viewModel::retryOrderSelection,
            onEditClick = viewModel::startOrderEditing
        )
        // Notifications are composed inside the same theme as the flow and are given the same
        // view-model instance.
        SaltNotifications(viewModel)
    }
}
