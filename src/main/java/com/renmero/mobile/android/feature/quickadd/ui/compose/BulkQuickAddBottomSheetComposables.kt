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
import com.renmero.mobile.android.feature.quickadd.ui.ordersState
import com.renmero.mobile.android.feature.quickadd.ui.summary.BulkQuickAddSummary
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

/**
 * Stateless. It renders the given navigation state and reports every user action through
 * callbacks.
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
    // System back is intercepted only while navigation.ordersState is non-null, and then goes to
    // onOrdersBack instead of closing. When it is null, back is left to outer handlers.
    BackHandler(
        enabled = navigation.ordersState != null,
        onBack = onOrdersBack,
    )

    Column {
        // Exactly one screen is shown per navigation case. onOrderSelected is shared by Summary
        // and Orders, so choosing an order from either screen reaches the same handler.
        when (navigation) {
            is QuickAddNavigation.Failure -> BulkQuickAddFailure(
                failureNavigation = navigation.failureNavigation,
                onClose = onClose,
            )
            is QuickAddNavigation.Summary -> BulkQuickAddSummary(
                viewState = navigation.summaryNavigation,
                onClose = onClose,
                onRetryLoadSummary = onRetryLoadSummary,
                onOrderClick = onOrderClick,
                onAddToOrder = onAddToOrder,
                onUnableToAdd = onUnableToAdd,
                onEditClick = onEditClick,
                onOrderSelected = onOrderSelected,
            )
            is QuickAddNavigation.Confirmation -> BulkQuickAddConfirmation(
                confirmationNavigation = navigation.confirmationNavigation,
                onClose = onClose,
            )
            is QuickAddNavigation.Orders -> QuickAddOrders(
                ordersNavigation = navigation.ordersNavigation,
                onOrderSelected = onOrderSelected,
                onBack = onOrdersBack,
                onClose = onClose,
                onRetrySelect = onRetrySelectOrder,
                onRetryLoad = onRetryLoadOrders,
            )
        }
    }
}

/**
 * With the default argument, viewModel() returns the instance held by the nearest
 * ViewModelStoreOwner, so recompositions reuse one view model and its state.
 */
@Composable
fun BulkQuickAddScreen(viewModel: BulkQuickAddViewModel = viewModel()) {
    OspThemeContent {
        BulkQuickAdd(
            navigation = viewModel.viewState,
            onClose = viewModel::onClose,
            onRetryLoadSummary = viewModel::onRetryLoadSummary,
            onAddToOrder = viewModel::onAddToOrder,
            onUnableToAdd = viewModel::onUnableToAddClick,
            onOrderClick = viewModel::onOrderClick,
            onOrdersBack = viewModel::onOrdersBackClick,
            onOrderSelected = viewModel::onOrderSelected,
            onRetrySelectOrder = viewModel::onRetrySelectOrder,
            onRetryLoadOrders = viewModel::onRetryLoadOrders,
            onEditClick = viewModel::onEditClick
        )
        // SaltNotifications sits inside OspThemeContent alongside the sheet, so it uses the same
        // theme.
        SaltNotifications(viewModel)
    }
}
