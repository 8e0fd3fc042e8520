/*
 * Builds analytics PageEvent values for changes to shopping-list membership and favorites. Each
 * method pairs the given page view id with a fixed type code, a description and an ordered list of
 * string name-value attributes. INSTANCE holds no state, so calls are independent, and arguments
 * pass through unchanged without any null checks here.
 */
package com.renmero.mobile.android.feature.shoppinglists.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class ShoppingListsEventFactory {
    public static final ShoppingListsEventFactory INSTANCE = new ShoppingListsEventFactory();

    /**
     * List events carry three attributes in the order listId, productId, retailerProductId; the
     * remove event below uses the same layout with a different type code.
     */
    public final PageEvent productAddedToListEvent(UUID pageViewId, String listId, String productId, String retailerProductId) {
        return new PageEvent(pageViewId, new PageEvent.Type("PRODUCT_ADDED_TO_LIST", "A product was added to a list"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("productId", productId), new PageEvent.PageAttribute("retailerProductId", retailerProductId)}));
    }

    public final PageEvent productRemovedFromListEvent(UUID pageViewId, String listId, String productId, String retailerProductId) {
        return new PageEvent(pageViewId, new PageEvent.Type("PRODUCT_REMOVED_FROM_LIST", "A product was removed from a list"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("productId", productId), new PageEvent.PageAttribute("retailerProductId", retailerProductId)}));
    }

    /**
     * Favorites events are not tied to a list, so they carry only productId and retailerProductId.
     */
    public final PageEvent manualAddToFavoritesEvent(UUID pageViewId, String productId, String retailerProductId) {
        return new PageEvent(pageViewId, new PageEvent.Type("MANUAL_ADD_TO_FAVORITES", "User manually added product to favorites"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", productId), new PageEvent.PageAttribute("retailerProductId", retailerProductId)}));
    }

    public final PageEvent manualRemoveFromFavoritesEvent(UUID pageViewId, String productId, String retailerProductId) {
        return new PageEvent(pageViewId, new PageEvent.Type("MANUAL_REMOVE_FROM_FAVORITES", "User manually removed product from favorites"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", productId), new PageEvent.PageAttribute("retailerProductId", retailerProductId)}));
    }
}
