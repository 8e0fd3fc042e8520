package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorResult;

public abstract class PromoSelectorStateIndex {
   // Index of the first result type, starting at the given index, that the value is; -1 for null, -2 for none
   public static int toStateIndex(Object result, int index) {
      // index is checked against 3 before the switch.
      IndexChecks.checkIndex(index, 3);
      if (result == null) {
         return -1;
      } else {
         // The cases fall through. Index 1 skips the Cancelled test, so a Cancelled result then
         // gives -2.
         switch (index) {
            case 0:
               if (result instanceof PromotionSelectorResult.Cancelled) {
                  return 0;
               }
               // fall through
            case 1:
               return !(result instanceof PromotionSelectorResult.PromotionsApplied) ? -2 : 1;
            default:
               return -2;
         }
      }
   }
}
