/*
 * Describes which quick-add screen is shown and its state, with the same four destinations as
 * QuickAddNavigation. Failure and confirmation hold FailureViewState and ConfirmationViewState
 * rather than the bulk types, and summary holds QuickAddSummaryState.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import com.renmero.mobile.android.feature.quickadd.ui.confirmation.ConfirmationViewState
import com.renmero.mobile.android.feature.quickadd.ui.failure.FailureViewState
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryState

sealed class QuickAddScreenState {

    class QuickAddScreenStateSummary(val summaryState: QuickAddSummaryState) : QuickAddScreenState()

    class QuickAddScreenStateFailure(val failureState: FailureViewState) : QuickAddScreenState()

    class QuickAddScreenStateConfirmation(val confirmationState: ConfirmationViewState) : QuickAddScreenState()

    /**
     * Orders reuses OrdersDestination, the same type carried by QuickAddNavigationOrders.
     */
    class QuickAddScreenStateOrders(val ordersState: OrdersDestination) : QuickAddScreenState()
}
