/*
 * Holds the navigation targets for quick-add, each wrapping the data for one destination: summary,
 * failure, confirmation or orders.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import com.renmero.mobile.android.feature.quickadd.ui.confirmation.BulkQuickAddConfirmationViewState
import com.renmero.mobile.android.feature.quickadd.ui.failure.BulkQuickAddFailureViewState
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryViewState

sealed class QuickAddNavigation {

    /**
     * These are plain classes, not data classes, so two instances with the same payload are never
     * equal. Equality is by reference.
     */
    class QuickAddNavigationSummary(val summaryNavigation: SummaryViewState) : QuickAddNavigation()

    class QuickAddNavigationFailure(val failureNavigation: BulkQuickAddFailureViewState) : QuickAddNavigation()

    class QuickAddNavigationConfirmation(
        val confirmationNavigation: BulkQuickAddConfirmationViewState,
    ) : QuickAddNavigation()

    class QuickAddNavigationOrders(val ordersNavigation: OrdersDestination) : QuickAddNavigation()
}
