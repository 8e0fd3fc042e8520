package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultKindMatcher {
   // Returns the index when the value is of the kind expected at that index, -1 for null and -2 otherwise.
   public static int matchResultKind(Object value, int idx) {
      // The index check runs before the null test, so it applies to null values as well.
      IndexChecks.checkIndex(idx, 3);
      if (value == null)  {
         return -1;
      } else {
         // Index 0 that is not a Success falls through to the Failure test, so a Failure at index
         // 0 yields 1. Index 2 yields -2 for any non-null value.
         if (idx != 0) {
            if (idx != 1) {
               return -2;
            }
         } else if (value instanceof Result.Success) {
            return 0;
         }

         return value instanceof Result.Failure ? 1 : -2;
      }
   }
}
