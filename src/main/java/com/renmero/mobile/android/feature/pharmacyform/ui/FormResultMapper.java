/*
 * Maps a PharmacyFormError value to a small integer category, starting the type checks at a
 * caller-given index. The labelled blocks turn the index into a jump into a fixed chain of four
 * instanceof tests, so a lower index tests more types.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.pharmacyform.ui.model.PharmacyFormError;

public abstract class FormResultMapper {
   // Returns -1 for null; when the type expected at the index does not match,
   // the checks for the later indices are tried in turn, else -2.
   public static int categoryOf(Object value, int index) {
      // The bound passed is 5, yet only indices 0 to 3 reach a type test; any other index that
      // gets past this call returns -2.
      IndexChecks.checkIndex(index, 5);
      if (value == null) {
         return -1;
      }
      // Index 0 starts at TechnicalError, 1 at ShipmentDateTooEarly, 2 at WebViewError and 3 at
      // WebViewNotSupported; for example, index 1 with a WebViewNotSupported value fails two tests
      // and returns 3.
      toLastCheck: {
         toThirdCheck: {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        return -2;
                     }
                     break toLastCheck;
                  }
                  break toThirdCheck;
               }
            } else if (value instanceof PharmacyFormError.TechnicalError) {
               return 0;
            }
            if (value instanceof PharmacyFormError.ShipmentDateTooEarly) {
               return 1;
            }
         }
         if (value instanceof PharmacyFormError.WebViewError) {
            return 2;
         }
      }
      if (value instanceof PharmacyFormError.WebViewNotSupported) {
         return 3;
      }
      return -2;
   }
}
