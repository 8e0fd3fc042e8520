/*
 * Contract for tracking basket item events and screen views, each tied to a UUID and a page id.
 */
package com.renmero.mobile.android.lib.basket.analytics;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.lib.basket.analytics.event.SmallOrderChargeEventType;

import java.util.UUID;

public interface BasketEventTracker {
    void trackItemEvent(UUID uuid, String str, SmallOrderChargeEventType itemEvent);

    void trackScreen(UUID uuid, String str, String str2, PageId pageId);
}
