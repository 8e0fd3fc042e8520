/*
 * Maps an object to the ordinal of its GoToCatalog.CatalogTag subtype: CategoryTag 0, ItemsTag 1
 * and PromotionsContainerTag 2. Only the subtypes at or after the start position are considered,
 * in the same shape as CategoryItemTypeIndex but with tag types in place of action types.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesAction;

public abstract class CategoryRowTypeIndex {
  // Position of the item's type among the known types, searching from the given index;
  // -1 for a null item, -2 when no type matches.
  public static int indexOfType(Object item, int index) {
    IndexChecks.checkIndex(index, 4);
    int idx;
    // A null tag returns -1 before any type is tested.
    if (item == null) {
      idx = -1;
    }
    else {
      // A PromotionsContainerTag gives 2 from any start from 0 to 2. An ItemsTag from start 2
      // gives -2, since case 2 tests only the promotions tag.
      switch (index) {
        case 0:
          if (item instanceof BrowseCategoriesAction.GoToCatalog.CatalogTag.CategoryTag) {
            idx = 0;
          }
          else if (item instanceof BrowseCategoriesAction.GoToCatalog.CatalogTag.ItemsTag) {
            idx = 1;
          }
          else if (item instanceof BrowseCategoriesAction.GoToCatalog.CatalogTag.PromotionsContainerTag) {
            idx = 2;
          }
          else {
            idx = -2;
          }
        break;

        case 1:
          if (item instanceof BrowseCategoriesAction.GoToCatalog.CatalogTag.ItemsTag) {
            idx = 1;
          }
          else if (item instanceof BrowseCategoriesAction.GoToCatalog.CatalogTag.PromotionsContainerTag) {
            idx = 2;
          }
          else {
            idx = -2;
          }
        break;

        case 2:
          if (item instanceof BrowseCategoriesAction.GoToCatalog.CatalogTag.PromotionsContainerTag) {
            idx = 2;
          }
          else {
            idx = -2;
          }
        break;

        // A start position with no case of its own gives -2 for every non-null tag.
        default:
          idx = -2;
      }
    }
    return idx;
  }
}
