package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;

/**
 * This order ranks ErrorState 0 and SuccessState 1, unlike DataStateTypeIndex. Results from the
 * two classes cannot be mixed.
 */
public abstract class ArchStateTypeIndex {
   // Returns the index of the value's subtype, searching from the given index on; -1 for null, -2 if none matches.
   public static int indexOf(Object value, int index) {
      IndexChecks.checkIndex(index, 3);
      if (value == null) {
         return -1;
      } else {
         switch(index) {
         case 0:
            if (value instanceof LoadState.ErrorState) {
               return 0;
            }
         case 1:
            if (value instanceof LoadState.SuccessState) {
               return 1;
            }
         default:
            return -2;
         }
      }
   }
}
