package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

/**
 * The subtype order is OtherReason 0, SlotsAdvising 1, SlotsConfiguration 2. A start of 2 matches
 * only SlotsConfiguration.
 */
public abstract class SelectorStateTypeIndex {
   // Returns the index of the value's subtype, searching from the given index on; -1 for null, -2 if none matches.
   public static int indexOf(Object value, int index) {
      IndexChecks.checkIndex(index, 4);
      if (value == null) {
         return -1;
      } else {
         switch(index) {
         case 0:
            if (value instanceof SlotsAdvisingReason.OtherReason) {
               return 0;
            }
         case 1:
            if (value instanceof SlotsAdvisingReason.SlotsAdvising) {
               return 1;
            }
         case 2:
            if (value instanceof SlotsAdvisingReason.SlotsConfiguration) {
               return 2;
            }
         default:
            return -2;
         }
      }
   }
}
