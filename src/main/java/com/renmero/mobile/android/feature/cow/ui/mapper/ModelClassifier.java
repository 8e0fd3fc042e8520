/*
 * Maps an object to an int page kind for CowUiMapper: -1 for null, 0 for a StandardPage, 1 for a
 * FreeGiftPage and -2 when nothing matches, with classType choosing which checks run.
 */
package com.renmero.mobile.android.feature.cow.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPage;

public abstract class ModelClassifier {
   public static int classifyModel(Object $this$classifyModel, int classType) {
      IndexChecks.checkIndex(classType, 3);
      if ($this$classifyModel == null) {
         return -1;
      } else {
         // Type 0 falls through to the free gift check when the page is not a standard one.
         switch (classType) {
            case 0:
               if ($this$classifyModel instanceof CheckoutWalkPage.StandardPage) {
                  return 0;
               }
            case 1:
               if ($this$classifyModel instanceof CheckoutWalkPage.FreeGiftPage) {
                  return 1;
               }

            // Reached for a classType other than 0 and 1, and after any failed check; for example,
            // classType 1 with a StandardPage gives -2.
            default:
               return -2;
         }
      }
   }
}
