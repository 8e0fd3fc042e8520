package com.renmero.mobile.android.feature.pharmacyform.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductIntegrationState;

// Type switch over the bottom section states: returns the matching case index
// starting at restartIndex, -1 for null and -2 when no case matches.
public abstract class BottomSectionState {
  public static int typeSwitch(Object selector, int restartIndex) {
    IndexChecks.checkIndex(restartIndex, 4);
    if (selector == null) {
      return -1;
    }
    // restartIndex sets where matching resumes. 0 tests all three types in order, 1 skips
    // WebViewUnavailable, 2 tests only Saved, and 3 returns -2 for any non-null selector.
    cases: {
      if (restartIndex != 0) {
        if (restartIndex != 1) {
          if (restartIndex != 2) {
            return -2;
          }
          break cases;
        }
      } else if (selector instanceof ProductIntegrationState.WebViewUnavailable) {
        return 0;
      }
      if (selector instanceof ProductIntegrationState.TechnicalFailure) {
        return 1;
      }
    }
    if (selector instanceof ProductIntegrationState.Saved) {
      return 2;
    }
    return -2;
  }
}
