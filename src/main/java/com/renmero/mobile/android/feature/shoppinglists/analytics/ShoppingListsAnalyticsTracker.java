/*
 * Contract for shopping-list analytics: a suspending batch send grouped under a category and an
 * action, plus calls to track a single event or a screen.
 */
package com.renmero.mobile.android.feature.shoppinglists.analytics;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface ShoppingListsAnalyticsTracker {
    /**
     * The Continuation parameter makes this a Kotlin suspend function, which is why its result
     * type is Object.
     */
    Object sendEvents(String category, String action, List events, Continuation continuation);

    void trackEvent(UUID pageViewId, String eventName);

    void trackScreen(String screenName);
}
