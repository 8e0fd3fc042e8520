/*
 * Turns a browse view-state object into an integer item type. It checks the object's class against
 * five state types, starting at the position given by type and falling through to the later ones.
 * A null item yields -1, and no match yields -2.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsProductsState;

public abstract class ItemTypeResolver {
    public static int resolveItemType(Object item, int type) {
        IndexChecks.checkIndex(type, 6);
        if (item != null) {
            // Each type falls through to the checks of the types after it.
            switch (type) {
                // For example, type 2 with a ProductsErrorState item fails the checks for 2 and 3
                // and returns 4. Type 2 with an ErrorState item returns -2, because the checks for
                // 0 and 1 are skipped.
                case 0:
                    if (item instanceof BrowseItemsProductsState.ViewState.ErrorState) {
                        return 0;
                    }
                    // fall through
                case 1:
                    if (item instanceof BrowseItemsProductsState.ViewState.FullScreenLoading) {
                        return 1;
                    }
                    // fall through
                case 2:
                    if (item instanceof BrowseItemsProductsState.ViewState.ProductsState.ProductsFilteredState) {
                        return 2;
                    }
                    // fall through
                case 3:
                    if (item instanceof BrowseItemsProductsState.ViewState.ProductsState.EmptyProductsState) {
                        return 3;
                    }
                    // fall through
                case 4:
                    if (item instanceof BrowseItemsProductsState.ViewState.ProductsState.ProductsErrorState) {
                        return 4;
                    }
                    return -2;
                default:
                    return -2;
            }
        }
        return -1;
    }
}
