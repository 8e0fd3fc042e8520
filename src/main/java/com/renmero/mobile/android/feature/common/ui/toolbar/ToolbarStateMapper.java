/*
 * Turns a domain Basket into the ToolbarBasket the toolbar shows, optionally focusing on the
 * active checkout group.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.core.basket.domain.model.Basket;
import com.renmero.mobile.core.basket.domain.model.ToolbarBasket;

public final class ToolbarStateMapper {

  @javax.inject.Inject
  public ToolbarStateMapper() {
  }

  public final ToolbarBasket mapToolbarState(Basket basket, boolean activeGroup) {
    boolean isSynchronised = basket.getSynchronized();
    Totals totals;
    // With activeGroup, the active group's totals win. When activeGroup is false or those totals
    // are null, the whole basket's totals are used.
    if (!activeGroup || (totals = basket.getActiveCheckoutGroupTotals()) == null) {
      totals = basket.getTotals();
    }
    TaxationMoney minimumCheckoutThreshold;
    // The threshold follows the same rule. With activeGroup it comes from the active checkout,
    // falling back to the main checkout when there is no active checkout or it has no threshold.
    if (activeGroup) {
      Basket.Checkout activeCheckout = basket.getActiveCheckout();
      minimumCheckoutThreshold = activeCheckout != null ? activeCheckout.getMinimumCheckoutThreshold() : null;
      if (minimumCheckoutThreshold == null) {
        minimumCheckoutThreshold = basket.getCheckout().getMinimumCheckoutThreshold();
      }
    } else {
      minimumCheckoutThreshold = basket.getCheckout().getMinimumCheckoutThreshold();
    }
    return new ToolbarBasket(isSynchronised, totals, minimumCheckoutThreshold, basket.isOrderEdit(), basket.getOrderEditChangesBy());
  }
}
