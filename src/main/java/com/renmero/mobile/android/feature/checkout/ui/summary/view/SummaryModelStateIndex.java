package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant;

public abstract class SummaryModelStateIndex {
   // Index of the first variant type, starting at the given index, that the value is; -1 for null, -2 for none
   public static int toStateIndex(Object variant, int index) {
      // index is checked against 4 before the switch.
      IndexChecks.checkIndex(index, 4);
      if (variant == null) {
         return -1;
      } else {
         // The cases fall through. Starting at 1 skips the InternalSelectorUI test, and starting
         // at 2 skips ExternalSelectorUI too, so an InternalSelectorUI checked from index 2 gives
         // -2.
         switch (index) {
            case 0:
               if (variant instanceof PaymentUIVariant.InternalSelectorUI) {
                  return 0;
               }
               // fall through
            case 1:
               if (variant instanceof PaymentUIVariant.ExternalSelectorUI) {
                  return 1;
               }
               // fall through
            case 2:
               return !(variant instanceof PaymentUIVariant.ExternalWalletUI) ? -2 : 2;
            default:
               return -2;
         }
      }
   }
}
