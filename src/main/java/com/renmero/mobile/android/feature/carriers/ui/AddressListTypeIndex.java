package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListAction;

/**
 * Subtypes are ranked by switch position. No index matches 1 alone: start 1 falls into the
 * SearchNearMe test, so indexOf(searchNearMe, 1) returns 2, and a CollectionLookupAddress at start
 * 1 returns -2.
 */
public abstract class AddressListTypeIndex {
   // Returns the index of the value's subtype, searching from the given index on; -1 for null, -2 if none matches.
   public static int indexOf(Object value, int index) {
      IndexChecks.checkIndex(index, 6);
      if (value == null) {
         return -1;
      } else {
         switch(index) {
         // Cases have no break, so a miss falls through to the next subtype's test.
         case 0:
            if (value instanceof CollectionAddressListAction.CollectionLookupAddress) {
               return 0;
            }
         case 1:
         case 2:
            if (value instanceof CollectionAddressListAction.SearchNearMe) {
               return 2;
            } else {
               return -2;
            }
         default:
            return -2;
         }
      }
   }
}
