/*
 * Narrowing accessors on QuickAddNavigation. getOrdersState returns the orders navigation of an
 * Orders variant, getSummaryState returns the summary navigation of a Summary variant, and both
 * return null for every other variant.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination;
import com.renmero.mobile.android.feature.quickadd.ui.summary.SummaryViewState;

public abstract class QuickAddUiStateExtensions {

  public static final OrdersDestination getOrdersState(QuickAddNavigation $this$ordersState) {
    // instanceof is false for null, so a null receiver also returns null.
    QuickAddNavigation.QuickAddNavigationOrders stateOrders = $this$ordersState instanceof QuickAddNavigation.QuickAddNavigationOrders ? (QuickAddNavigation.QuickAddNavigationOrders)  $this$ordersState : null;
    if (stateOrders != null) {
      return stateOrders.getOrdersNavigation();
    }
    return null;
  }

  public static final SummaryViewState getSummaryState(QuickAddNavigation $this$summaryState) {
    QuickAddNavigation.QuickAddNavigationSummary stateSummary = $this$summaryState instanceof QuickAddNavigation.QuickAddNavigationSummary ? (QuickAddNavigation.QuickAddNavigationSummary)  $this$summaryState : null;
    if (stateSummary != null) {
      return stateSummary.getSummaryNavigation();
    }
    return null;
  }
}
