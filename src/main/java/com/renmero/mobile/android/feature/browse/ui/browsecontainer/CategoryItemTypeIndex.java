/*
 * Maps an object to the ordinal of its BrowseCategoriesAction subtype: LaunchContentBlockDeepLink
 * 0, GoToCatalog 1 and GoToCampaign 2. Only the subtypes from the given start position onward are
 * tested.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesAction;

public abstract class CategoryItemTypeIndex {
  // Position of the item's type among the known types, searching from the given index;
  // -1 for a null item, -2 when no type matches.
  public static int indexOfType(Object item, int index) {
    IndexChecks.checkIndex(index, 4);
    int idx;
    // Null gives -1 whatever the start position is.
    if (item == null) {
      idx = -1;
    }
    else {
      // For example, a GoToCatalog gives 1 from start 0 or 1, and -2 from start 2, where only
      // GoToCampaign is tested. An action of any other type gives -2.
      switch (index) {
        case 0:
          if (item instanceof BrowseCategoriesAction.LaunchContentBlockDeepLink) {
            idx = 0;
          }
          else if (item instanceof BrowseCategoriesAction.GoToCatalog) {
            idx = 1;
          }
          else if (item instanceof BrowseCategoriesAction.GoToCampaign) {
            idx = 2;
          }
          else {
            idx = -2;
          }
        break;

        case 1:
          if (item instanceof BrowseCategoriesAction.GoToCatalog) {
            idx = 1;
          }
          else if (item instanceof BrowseCategoriesAction.GoToCampaign) {
            idx = 2;
          }
          else {
            idx = -2;
          }
        break;

        case 2:
          if (item instanceof BrowseCategoriesAction.GoToCampaign) {
            idx = 2;
          }
          else {
            idx = -2;
          }
        break;

        // A start position with no case of its own gives -2 for every non-null item.
        default:
          idx = -2;
      }
    }
    return idx;
  }
}
