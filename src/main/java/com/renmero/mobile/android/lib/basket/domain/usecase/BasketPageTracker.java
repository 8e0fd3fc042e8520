/*
 * Records a page view with a product's details, price, rating, flags and list context. The static
 * helper supplies the one defaultable argument before calling trackPageView.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.core.analytics.AddToCartType;
import com.renmero.mobile.android.core.analytics.PageId;

import java.util.List;

public interface BasketPageTracker {
    void trackPageView(PageId pageId, String screenName, String productId, String productName, long timestamp, org.joda.money.Money price, String category, String brand, int quantity, Float rating, Boolean isOnOffer, Boolean isFavourite, Boolean isAvailable, String promotionId, String listName, AddToCartType addToCartType, String searchTerm, List promotions, List badges, String source, String origin);

    // Fills in default arguments for the bits set in mask.
    static void trackPageWithDefaults(BasketPageTracker basketPageTracker, PageId pageId, String screenName, String productId, String productName, long timestamp, org.joda.money.Money price, String category, String brand, int quantity, Float rating, Boolean isOnOffer, Boolean isFavourite, Boolean isAvailable, String promotionId, String listName, AddToCartType addToCartType, String searchTerm, List promotions, List badges, String source, String origin, int mask, Object any) {
        // A non-null trailing argument throws UnsupportedOperationException, so default filling
        // only works as a plain static call with null there.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Only mask bit 2 is honoured, and it replaces screenName with null; every other argument
        // goes through as given, whatever its bit. Example: mask 2 with screenName "Basket" tracks
        // with a null screen name, while mask 4 leaves productId unchanged.
        basketPageTracker.trackPageView(pageId, (mask & 2) != 0 ? null : screenName, productId, productName, timestamp, price, category, brand, quantity, rating, isOnOffer, isFavourite, isAvailable, promotionId, listName, addToCartType, searchTerm, promotions, badges, source, origin);
    }
}
