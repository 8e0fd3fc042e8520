/*
 * Maps a basket label to a case number, where i picks the first case tried. With 0 it tries
 * Savings, MinimumOrder, then Gone; 1 starts at MinimumOrder; 2 tries only Gone; 3 gives -2 for
 * any non-null input. For example, a Savings label with i 1 yields -2.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

// Returns the matched case for the label, -1 for null and -2 when nothing matches
public abstract class ToolbarActionIndex {

  public static int indexOf(Object obj, int i) {
    IndexChecks.checkIndex(i, 4);
    if (obj == null) {
      return -1;
    }
    check: {
      if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            return -2;
          }
          break check;
        }
      } else if (obj instanceof BasketState.BasketLabel.Savings) {
        return 0;
      }
      if (obj instanceof BasketState.BasketLabel.MinimumOrder) {
        return 1;
      }
    }
    if (obj instanceof BasketState.BasketLabel.Gone) {
      return 2;
    }
    return -2;
  }
}
