/*
 * Defines the two basket product list events, BASKET with the OTHER section and BASKET with the
 * UNSELECTED section, as shared constants. It also collects their names into a set that
 * isBasketEvent checks an event name against. The set is built from the getters, so it depends on
 * the two event fields having been initialised first.
 */
package com.renmero.mobile.android.lib.basket.analytics;

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.ScreenSection;
import com.renmero.mobile.android.core.analytics.events.ScreenName;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class BasketAnalyticsEvents {
    public static final AnalyticsProductListBase.Sectioned otherEvent = new AnalyticsProductListBase.Sectioned(ScreenName.BASKET, ScreenSection.OTHER);
    public static final AnalyticsProductListBase.Sectioned unselectedEvent = new AnalyticsProductListBase.Sectioned(ScreenName.BASKET, ScreenSection.UNSELECTED);
    /**
     * This must stay below the two fields, because static initialisers run in textual order.
     * Declared earlier, the getters would return null and getName would throw.
     */
    public static final Set allEvents = SetsKt.setOf(new String[]{getOtherEvent().getName(), getUnselectedEvent().getName()});

    public static final AnalyticsProductListBase.Sectioned getOtherEvent() {
        return otherEvent;
    }

    public static final AnalyticsProductListBase.Sectioned getUnselectedEvent() {
        return unselectedEvent;
    }

    /**
     * Tests exact membership among the two stored names, so any other string gives false.
     */
    public static final boolean isBasketEvent(String $this$isBasketEvent) {
        return CollectionsKt.contains(allEvents, $this$isBasketEvent);
    }
}
