/*
 * Maps a LoadState value to 0 for success, 1 for loading, 2 for empty or 3 for error.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

public abstract class DataStateTypeIndex {
   // Returns the index of the value's subtype, searching from the given index on; -1 for null, -2 if none matches.
   public static int indexOf(Object value, int index) {
      IndexChecks.checkIndex(index, 5);
      if (value == null) {
         return -1;
      } else {
         switch(index) {
         // The cases have no break, so execution falls through and a start index of 0 tries all
         // four checks in turn. An ErrorState with index 0 returns 3, while a SuccessState with
         // index 1 skips its own check and returns -2.
         case 0:
            if (value instanceof LoadState.SuccessState) {
               return 0;
            }
         case 1:
            if (value instanceof LoadState.LoadingState) {
               return 1;
            }
         case 2:
            if (value instanceof LoadState.EmptyState) {
               return 2;
            }
         case 3:
            if (value instanceof LoadState.ErrorState) {
               return 3;
            }
         default:
            return -2;
         }
      }
   }
}
