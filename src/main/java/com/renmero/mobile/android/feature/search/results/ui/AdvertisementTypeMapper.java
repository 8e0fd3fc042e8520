/*
 * Maps an advertisement item to a type index from 0 to 3 by instanceof, testing only the types at
 * or after position count. A null item gives -1 and no match gives -2. count is first passed to
 * IndexChecks.checkIndex with the limit 5.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;

public abstract class AdvertisementTypeMapper {
   public static final int toTypeIndex(Object item, int count) {
      IndexChecks.checkIndex(count, 5);
      if (item == null) {
         return -1;
      } else {
         // each case falls through to the checks of the later indices
         switch (count) {
            // For example, count 1 with an ImageAdvertBanner skips the first test and returns -2,
            // while count 2 with a CollectionBanner returns 3.
            case 0:
               if (item instanceof ImageAdvertBanner) {
                  return 0;
               }
            case 1:
               if (item instanceof ProductsAdBanner) {
                  return 1;
               }
            case 2:
               if (item instanceof RecipeBanner) {
                  return 2;
               }
            case 3:
               if (item instanceof CollectionBanner) {
                  return 3;
               }
            default:
               return -2;
         }
      }
   }
}
