package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryState;

public abstract class ViewModelStateIndex {
   // Index of the first state type, starting at the given index, that the value is; -1 for null, -2 for none
   public static int toStateIndex(Object state, int index) {
      // index is checked against 4 before the switch.
      IndexChecks.checkIndex(index, 4);
      if (state == null) {
         return -1;
      } else {
         // The cases fall through, so index picks where testing starts. For example, index 1 with
         // an ExceptionState that is not also a LoadingState or a SuccessState gives -2.
         switch (index) {
            case 0:
               if (state instanceof CheckoutSummaryState.ErrorState.ExceptionState) {
                  return 0;
               }
               // fall through
            case 1:
               if (state instanceof CheckoutSummaryState.LoadingState) {
                  return 1;
               }
               // fall through
            case 2:
               return !(state instanceof CheckoutSummaryState.SuccessState) ? -2 : 2;
            default:
               return -2;
         }
      }
   }
}
