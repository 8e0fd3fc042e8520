/*
 * Tags a search result item by its type, testing from the caller's start index onward. The tags
 * are 0 for Header, 1 for Row, 2 for Footer, -1 for null and -2 for no match.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class AutocompleteSearchResultClassifier {
  public static int classify(Object item, int designatedType) {
    IndexChecks.checkIndex(designatedType, 4);
    if (item == null) {
      return -1;
    } else {
      // The cases fall through, so start 0 tests all three types in order, while start 2
      // recognises only a Footer. For example, a Row with start 2 gives -2.
      switch (designatedType) {
        case 0:
          if (item instanceof SearchResultsAdapter.Item.Header) {
            return 0;
          }
          // falls through
        case 1:
          if (item instanceof SearchResultsAdapter.Item.Row) {
            return 1;
          }
          // falls through
        case 2:
          return item instanceof SearchResultsAdapter.Item.Footer ? 2 : -2;
        default:
          return -2;
      }
    }
  }
}
