/*
 * Maps an object to the ordinal of its BrowseContainerEvent subtype among four fixed subtypes,
 * testing only the subtypes at or after a start position. The fixed order is
 * ContentBlockClickedEvent 0, OpenBrowseCategoriesEvent 1, OpenBrowseItemsEvent 2 and
 * OpenBrowsePromotionsContainerEvent 3.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class CategoryContentTypeIndex {
  // Position of the item's type among the known types, searching from the given index;
  // -1 for a null item, -2 when no type matches.
  public static int indexOfType(Object item, int index) {
    IndexChecks.checkIndex(index, 5);
    int idx;
    // A null item returns -1 before the start position is looked at, so null never reaches the
    // switch.
    if (item == null) {
      idx = -1;
    }
    else {
      // Each case tests only the subtypes from its own position onward. For example, an
      // OpenBrowseItemsEvent gives 2 from start 0, 1 or 2, but gives -2 from start 3, because case
      // 3 checks only the promotions event.
      switch (index) {
        case 0:
          if (item instanceof BrowseContainerEvent.ContentBlockClickedEvent) {
            idx = 0;
          }
          else if (item instanceof BrowseContainerEvent.OpenBrowseCategoriesEvent) {
            idx = 1;
          }
          else if (item instanceof BrowseContainerEvent.OpenBrowseItemsEvent) {
            idx = 2;
          }
          else if (item instanceof BrowseContainerEvent.OpenBrowsePromotionsContainerEvent) {
            idx = 3;
          }
          else {
            idx = -2;
          }
        break;

        case 1:
          if (item instanceof BrowseContainerEvent.OpenBrowseCategoriesEvent) {
            idx = 1;
          }
          else if (item instanceof BrowseContainerEvent.OpenBrowseItemsEvent) {
            idx = 2;
          }
          else if (item instanceof BrowseContainerEvent.OpenBrowsePromotionsContainerEvent) {
            idx = 3;
          }
          else {
            idx = -2;
          }
        break;

        case 2:
          if (item instanceof BrowseContainerEvent.OpenBrowseItemsEvent) {
            idx = 2;
          }
          else if (item instanceof BrowseContainerEvent.OpenBrowsePromotionsContainerEvent) {
            idx = 3;
          }
          else {
            idx = -2;
          }
        break;

        case 3:
          if (item instanceof BrowseContainerEvent.OpenBrowsePromotionsContainerEvent) {
            idx = 3;
          }
          else {
            idx = -2;
          }
        break;

        // A start position with no case of its own, such as 4, gives -2 for every non-null item.
        default:
          idx = -2;
      }
    }
    return idx;
  }
}
