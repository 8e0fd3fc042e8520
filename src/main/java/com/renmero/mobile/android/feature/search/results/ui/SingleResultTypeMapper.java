/*
 * Returns 0 only when count is 0 and the item is a SearchResultsEvent.Navigation. A null item
 * gives -1 and anything else gives -2, after count is passed to IndexChecks.checkIndex with limit
 * 3.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SingleResultTypeMapper {
   public static final int toTypeIndex(Object item, int count) {
      IndexChecks.checkIndex(count, 3);
      if (item == null) {
         return -1;
      } else {
         switch (count) {
            case 0:
               if (item instanceof com.renmero.mobile.android.feature.search.results.ui.SearchResultsEvent.Navigation) {
                  return 0;
               }
         }

         return -2;
      }
   }
}
