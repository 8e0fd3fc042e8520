/*
 * Maps a quick-add failure to 0 for ConflictFailure or 1 for ValidationFailure, starting the
 * search at stepIndex.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure;

public abstract class QuickAddErrorCodes {

  // Index of the first matching type from stepIndex on; -1 for null, -2 for no match.
  public static int mapErrorCode(Object error, int stepIndex) {
    IndexChecks.checkIndex(stepIndex, 3);
    if (error == null) {
      return -1;
    }
    // Step 1 skips the ConflictFailure test, so a ConflictFailure at step 1 maps to -2; step 2
    // returns -2 for any non-null error.
    if (stepIndex != 0) {
      if (stepIndex != 1) {
        return -2;
      }
    } else if (error instanceof ConflictFailure) {
      return 0;
    }
    return error instanceof ValidationFailure ? 1 : -2;
  }
}
