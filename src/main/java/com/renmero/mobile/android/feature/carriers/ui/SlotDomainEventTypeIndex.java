package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.slot.domain.event.SlotEvent;

/**
 * The subtype order is LogDataFeedImpression 0, AdvisingError 1, RefreshSlots 2. A miss falls
 * through to the next case, so a start index skips every subtype ranked before it.
 */
public abstract class SlotDomainEventTypeIndex {
   // Returns the index of the value's subtype, searching from the given index on; -1 for null, -2 if none matches.
   public static int indexOf(Object value, int index) {
      IndexChecks.checkIndex(index, 4);
      if (value == null) {
         return -1;
      } else {
         switch(index) {
         case 0:
            if (value instanceof SlotEvent.LogDataFeedImpression) {
               return 0;
            }
         case 1:
            if (value instanceof SlotEvent.AdvisingError) {
               return 1;
            }
         case 2:
            if (value instanceof SlotEvent.RefreshSlots) {
               return 2;
            }
         default:
            return -2;
         }
      }
   }
}
