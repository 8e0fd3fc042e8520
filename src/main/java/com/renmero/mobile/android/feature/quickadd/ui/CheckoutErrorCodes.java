/*
 * Resolves a checkout result to the position of its CheckoutResult subtype in the order
 * CheckoutOrder (0), PaymentRequired (1), ChallengeRequired (2), CheckoutFailure (3), ignoring
 * positions below stepIndex.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;

public abstract class CheckoutErrorCodes {

  // Index of the first matching type from stepIndex on; -1 for null, -2 for no match.
  public static int mapErrorCode(Object error, int stepIndex) {
    // stepIndex is validated against 5 before the null test; for a non-null error, any index past
    // 3 that this check accepts falls through to -2.
    IndexChecks.checkIndex(stepIndex, 5);
    if (error == null) {
      return -1;
    }
    if (stepIndex != 0) {
      if (stepIndex != 1) {
        if (stepIndex != 2) {
          if (stepIndex != 3) {
            return -2;
          }
          return error instanceof CheckoutResult.CheckoutFailure ? 3 : -2;
        }
        return error instanceof CheckoutResult.ChallengeRequired ? 2 : error instanceof CheckoutResult.CheckoutFailure ? 3 : -2;
      }
    } else if (error instanceof CheckoutResult.CheckoutOrder) {
      return 0;
    }
    // Step 0 reaches this line only when the error is not a CheckoutOrder, so a PaymentRequired at
    // step 0 or 1 gives 1.
    return error instanceof CheckoutResult.PaymentRequired ? 1 : error instanceof CheckoutResult.ChallengeRequired ? 2 : error instanceof CheckoutResult.CheckoutFailure ? 3 : -2;
  }
}
