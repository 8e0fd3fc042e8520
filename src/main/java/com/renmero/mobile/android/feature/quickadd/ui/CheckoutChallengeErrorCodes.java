/*
 * Maps a checkout result to the index of its CheckoutResult subtype, testing CheckoutOrder,
 * PaymentRequired, ChallengeRequired and CheckoutFailure in that order and skipping those before
 * stepIndex.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;

public abstract class CheckoutChallengeErrorCodes {

  // Index of the first matching type from stepIndex on; -1 for null, -2 for no match.
  public static int mapErrorCode(Object error, int stepIndex) {
    // For a non-null error, any stepIndex above 3 that gets past this check reaches the -2 return.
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
        // Example: a ChallengeRequired error gives 2 from step 1 or 2, but -2 from step 3.
        return error instanceof CheckoutResult.ChallengeRequired ? 2 : error instanceof CheckoutResult.CheckoutFailure ? 3 : -2;
      }
    } else if (error instanceof CheckoutResult.CheckoutOrder) {
      return 0;
    }
    return error instanceof CheckoutResult.PaymentRequired ? 1 : error instanceof CheckoutResult.ChallengeRequired ? 2 : error instanceof CheckoutResult.CheckoutFailure ? 3 : -2;
  }
}
