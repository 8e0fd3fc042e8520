package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.slot.ui.BookSlotOutcome;

/**
 * The subtype order is Success 0, Error 1, Cancelled 2. A start of 1 with a Success value gives -2
 * because earlier cases are skipped.
 */
public abstract class SlotUiTypeIndex {
   // Returns the index of the value's subtype, searching from the given index on; -1 for null, -2 if none matches.
   public static int indexOf(Object value, int index) {
      IndexChecks.checkIndex(index, 4);
      if (value == null) {
         return -1;
      } else {
         switch(index) {
         case 0:
            if (value instanceof BookSlotOutcome.Success) {
               return 0;
            }
         case 1:
            if (value instanceof BookSlotOutcome.Error) {
               return 1;
            }
         case 2:
            if (value instanceof BookSlotOutcome.Cancelled) {
               return 2;
            }
         default:
            return -2;
         }
      }
   }
}
