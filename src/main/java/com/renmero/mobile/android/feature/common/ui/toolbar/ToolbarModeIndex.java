package com.renmero.mobile.android.feature.common.ui.toolbar;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

// Returns the matched case for the state, -1 for null and -2 when nothing matches
public abstract class ToolbarModeIndex {

  public static int indexOf(Object obj, int i) {
    IndexChecks.checkIndex(i, 3);
    if (obj == null) {
      return -1;
    }
    // Matching starts at case i and falls through. i = 0 tries BasketVisible and then
    // ShowEditOrderLabelButNotBasket, i = 1 tries only the latter, and i = 2 returns -2.
    if (i != 0) {
      if (i != 1) {
        return -2;
      }
    } else if (obj instanceof BasketState.BasketVisible) {
      return 0;
    }
    if (obj instanceof BasketState.ShowEditOrderLabelButNotBasket) {
      return 1;
    }
    return -2;
  }
}
