package com.renmero.mobile.android.feature.quickadd.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult;

public abstract class PaymentErrorCodes {

  // Index of the first matching type from stepIndex on; -1 for null, -2 for no match.
  public static int mapErrorCode(Object error, int stepIndex) {
    IndexChecks.checkIndex(stepIndex, 3);
    if (error == null) {
      return -1;
    }
    // Completed gives 0 only from stepIndex 0; Failed gives 1 from 0 or 1; stepIndex 2 gives -2.
    if (stepIndex != 0) {
      if (stepIndex != 1) {
        return -2;
      }
    } else if (error instanceof PaymentResult.Completed) {
      return 0;
    }
    return error instanceof PaymentResult.Failed ? 1 : -2;
  }
}
