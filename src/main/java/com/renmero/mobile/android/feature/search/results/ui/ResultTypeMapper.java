/*
 * Maps a SearchResultsUi state to a type index from 0 to 4 by instanceof, testing only the types
 * at or after position count. A null item gives -1 and no match gives -2, after count is passed to
 * IndexChecks.checkIndex with the limit 6.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ResultTypeMapper {
   public static final int toTypeIndex(Object item, int count) {
      IndexChecks.checkIndex(count, 6);
      if (item == null) {
         return -1;
      } else {
         // each case falls through to the checks of the later indices
         switch (count) {
            // Count 4 with an ErrorState returns -2, while count 0 with a ContentWithProducts
            // fails each earlier test and returns 4.
            case 0:
               if (item instanceof SearchResultsUi.State.ErrorState) {
                  return 0;
               }
            case 1:
               if (item instanceof SearchResultsUi.State.FullScreenLoading) {
                  return 1;
               }
            case 2:
               if (item instanceof SearchResultsUi.State.Content.ContentWithFilters) {
                  return 2;
               }
            case 3:
               if (item instanceof SearchResultsUi.State.Content.SearchResultsUiModel) {
                  return 3;
               }
            case 4:
               if (item instanceof SearchResultsUi.State.Content.ContentWithProducts) {
                  return 4;
               }
            default:
               return -2;
         }
      }
   }
}
