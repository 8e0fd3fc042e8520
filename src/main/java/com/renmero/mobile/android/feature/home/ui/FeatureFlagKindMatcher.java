package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus;

public abstract class FeatureFlagKindMatcher {
   // Returns the index when the value is of the kind expected at that index, -1 for null and -2 otherwise.
   public static int matchFlagKind(Object value, int idx) {
      // The index check runs before the null test, so a null value never skips it.
      IndexChecks.checkIndex(idx, 3);
      if (value == null)  {
         return -1;
      } else {
         // Index 0 that is not a Success falls through to the Error test, so an Error at index 0
         // returns 1. Index 2 returns -2 for every non-null value.
         if (idx != 0) {
            if (idx != 1) {
               return -2;
            }
         } else if (value instanceof FeatureFlagsStatus.Success) {
            return 0;
         }

         return value instanceof FeatureFlagsStatus.Error ? 1 : -2;
      }
   }
}
