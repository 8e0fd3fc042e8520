/*
 * Logging contract for shopping-list events, each keyed by the list's UUID; item events carry a
 * DisplayedProductInfo, adds, updates and shares also carry the product id, and renames carry the
 * new name.
 */
package com.renmero.mobile.android.lib.shoppinglists.analytics;

import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo;

import java.util.UUID;

public interface ShoppingListsAnalytics {
    void logItemAdded(UUID listId, String productId, DisplayedProductInfo displayInfo);

    void logItemRemoved(UUID listId, DisplayedProductInfo displayInfo);

    void logListRenamed(UUID listId, String newName);

    void logListShared(UUID listId, String productId);

    void logItemChecked(UUID listId, DisplayedProductInfo displayInfo);

    void logItemUpdated(UUID listId, String productId, DisplayedProductInfo displayInfo);
}
