package com.renmero.mobile.android.feature.common.ui.toolbar;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

// Returns the matched case for the state, -1 for null and -2 when nothing matches
public abstract class ToolbarStatusIndex {

  public static int indexOf(Object obj, int i) {
    IndexChecks.checkIndex(i, 3);
    if (obj == null) {
      return -1;
    }
    // Only case 0, BasketVisible, exists. Any non-null object with i of 1 or 2 yields -2.
    if (i != 0 || !(obj instanceof BasketState.BasketVisible)) {
      return -2;
    }
    return 0;
  }
}
