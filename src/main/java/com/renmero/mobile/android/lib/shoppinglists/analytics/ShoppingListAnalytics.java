package com.renmero.mobile.android.lib.shoppinglists.analytics;

import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo;

import java.util.UUID;

/**
 * Reports a product added to or removed from the favourites list, under the page view it happened
 * in (null when no page view was reported yet).
 */
public interface ShoppingListAnalytics {
    void reportFavoriteAdded(UUID pageViewId, DisplayedProductInfo displayedProductInfo);

    void reportFavoriteRemoved(UUID pageViewId, DisplayedProductInfo displayedProductInfo);
}
