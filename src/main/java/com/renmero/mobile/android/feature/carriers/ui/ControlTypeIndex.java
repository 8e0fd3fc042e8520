package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

/**
 * The subtype order is Carrier 0, Method 1. A miss falls through to the next case, and -2 means
 * neither matched from the start index.
 */
public abstract class ControlTypeIndex {
   // Returns the index of the value's subtype, searching from the given index on; -1 for null, -2 if none matches.
   public static int indexOf(Object value, int index) {
      IndexChecks.checkIndex(index, 3);
      if (value == null) {
         return -1;
      } else {
         switch(index) {
         case 0:
            if (value instanceof DeliveryControl.Carrier) {
               return 0;
            }
         case 1:
            if (value instanceof DeliveryControl.Method) {
               return 1;
            }
         default:
            return -2;
         }
      }
   }
}
