/*
 * Picks the toolbar title text from a BasketState. Both a visible basket and the edit-order label
 * state supply their editing-order text, and any other state, including null, gives null.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

public abstract class ToolbarTitleKt {

  public static final String getTitleText(BasketState basketState) {
    return resolveTitleText(basketState);
  }

  public static final String resolveTitleText(BasketState basketState) {
    int index = ToolbarModeIndex.indexOf(basketState, 0);
    if (index != 0) {
      if (index != 1) {
        return null;
      }
      return ((BasketState.ShowEditOrderLabelButNotBasket) basketState).getEditingOrderText();
    }
    return ((BasketState.BasketVisible) basketState).getEditingOrderText();
  }
}
