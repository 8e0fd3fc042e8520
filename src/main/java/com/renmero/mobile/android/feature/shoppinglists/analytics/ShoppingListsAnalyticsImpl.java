package com.renmero.mobile.android.feature.shoppinglists.analytics;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.feature.shoppinglists.ui.ListEventsFactory;
import com.renmero.mobile.android.lib.shoppinglists.analytics.ShoppingListsAnalytics;
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Sends the shopping-list events its callers log (the first argument is their page view id) as the
 * feature's page events. Item checked/removed are the favourite toggle, item added/updated the list
 * toggle (updated = taken off the list), list renamed is logged on creation. A null page view id
 * logs nothing, as the callers do.
 */
public final class ShoppingListsAnalyticsImpl implements ShoppingListsAnalytics {
    private final EventIdProvider analytics;

    @Inject
    public ShoppingListsAnalyticsImpl(EventIdProvider analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logItemAdded(UUID pageViewId, String listId, DisplayedProductInfo info) {
        if (pageViewId == null) return;
        analytics.createEventId(ShoppingListsEventFactory.INSTANCE.productAddedToListEvent(pageViewId, listId, info.getProductId(), info.getRetailerProductId()));
    }

    @Override
    public void logItemUpdated(UUID pageViewId, String listId, DisplayedProductInfo info) {
        if (pageViewId == null) return;
        analytics.createEventId(ShoppingListsEventFactory.INSTANCE.productRemovedFromListEvent(pageViewId, listId, info.getProductId(), info.getRetailerProductId()));
    }

    @Override
    public void logItemChecked(UUID pageViewId, DisplayedProductInfo info) {
        if (pageViewId == null) return;
        analytics.createEventId(ShoppingListsEventFactory.INSTANCE.manualAddToFavoritesEvent(pageViewId, info.getProductId(), info.getRetailerProductId()));
    }

    @Override
    public void logItemRemoved(UUID pageViewId, DisplayedProductInfo info) {
        if (pageViewId == null) return;
        analytics.createEventId(ShoppingListsEventFactory.INSTANCE.manualRemoveFromFavoritesEvent(pageViewId, info.getProductId(), info.getRetailerProductId()));
    }

    @Override
    public void logListRenamed(UUID pageViewId, String listId) {
        if (pageViewId == null) return;
        analytics.createEventId(ListEventsFactory.INSTANCE.listNameChanged(pageViewId, listId));
    }

    /** Logged when a list is deleted; no event of the tree names that, so nothing is sent. */
    @Override
    public void logListShared(UUID pageViewId, String listId) {
    }
}
