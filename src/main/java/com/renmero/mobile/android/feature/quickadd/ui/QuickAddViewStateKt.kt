/*
 * Null-safe accessors that return the wrapped state only for the Orders or Summary case and null
 * for every other case. From Java they appear on the class QuickAddViewStateKt.
 */
@file:JvmName("QuickAddViewStateKt")

package com.renmero.mobile.android.feature.quickadd.ui

import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryState

val QuickAddViewState.ordersViewState: OrdersDestination?
    get() = (this as? QuickAddViewState.Orders)?.viewState

val QuickAddViewState.summaryViewState: QuickAddSummaryState?
    get() = (this as? QuickAddViewState.Summary)?.viewState
