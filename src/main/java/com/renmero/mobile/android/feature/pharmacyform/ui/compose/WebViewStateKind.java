package com.renmero.mobile.android.feature.pharmacyform.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductIntegrationState;

// Type switch: returns the matching case index starting at restartIndex,
// -1 for null and -2 when no case matches.
public abstract class WebViewStateKind {
  public static int typeSwitch(Object selector, int restartIndex) {
    IndexChecks.checkIndex(restartIndex, 3);
    if (selector == null) {
      return -1;
    }
    // 0 tests WebViewLoading and then WebViewLoaded. 1 tests only WebViewLoaded. 2 always returns
    // -2 for a non-null selector.
    if (restartIndex != 0) {
      if (restartIndex != 1) {
        return -2;
      }
    } else if (selector instanceof ProductIntegrationState.WebViewLoading) {
      return 0;
    }
    if (selector instanceof ProductIntegrationState.WebViewLoaded) {
      return 1;
    }
    return -2;
  }
}
