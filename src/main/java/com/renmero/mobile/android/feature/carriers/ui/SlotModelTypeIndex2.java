package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.slot.domain.model.SelectionState;

/**
 * The subtype order is DeliveryMethod 0, Carrier 1. A start of 1 with a DeliveryMethod value
 * returns -2, because the earlier case is skipped.
 */
public abstract class SlotModelTypeIndex2 {
   // Returns the index of the value's subtype, searching from the given index on; -1 for null, -2 if none matches.
   public static int indexOf(Object value, int index) {
      IndexChecks.checkIndex(index, 3);
      if (value == null) {
         return -1;
      } else {
         switch(index) {
         case 0:
            if (value instanceof SelectionState.DeliveryMethod) {
               return 0;
            }
         case 1:
            if (value instanceof SelectionState.Carrier) {
               return 1;
            }
         default:
            return -2;
         }
      }
   }
}
