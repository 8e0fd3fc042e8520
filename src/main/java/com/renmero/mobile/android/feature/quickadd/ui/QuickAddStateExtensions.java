/*
 * Type-checked readers for QuickAddScreenState: each accessor returns the nested state only for
 * its matching variant and null otherwise. isSummaryNotEmpty builds on the summary accessor.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination;
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryState;

public abstract class QuickAddStateExtensions {

  public static final OrdersDestination getOrdersState(QuickAddScreenState $this$ordersState) {
    // A null receiver fails instanceof, so it also yields null.
    QuickAddScreenState.QuickAddScreenStateOrders stateOrders = $this$ordersState instanceof QuickAddScreenState.QuickAddScreenStateOrders ? (QuickAddScreenState.QuickAddScreenStateOrders)  $this$ordersState : null;
    return stateOrders == null ? null : stateOrders.getOrdersState();
  }

  public static final QuickAddSummaryState getSummaryState(QuickAddScreenState $this$summaryState) {
    QuickAddScreenState.QuickAddScreenStateSummary stateSummary = $this$summaryState instanceof QuickAddScreenState.QuickAddScreenStateSummary ? (QuickAddScreenState.QuickAddScreenStateSummary)  $this$summaryState : null;
    return stateSummary == null ? null : stateSummary.getSummaryState();
  }

  public static final boolean isSummaryNotEmpty(QuickAddScreenState $this$isSummaryNotEmpty) {
    QuickAddSummaryState summaryState = getSummaryState($this$isSummaryNotEmpty);
    if (summaryState != null) {
      // Only an UpdateLoading summary gives false.
      return !(summaryState instanceof QuickAddSummaryState.UpdateLoading);
    }
    // Non-summary states, and a summary variant holding null, count as not empty; for example, an
    // orders state returns true.
    return true;
  }
}
