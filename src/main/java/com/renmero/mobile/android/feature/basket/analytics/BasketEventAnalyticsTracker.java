/*
 * Forwards small-order-charge analytics to an EventIdProvider, wrapping each call in its own event
 * object. Both methods drop the call without any signal when the order id or the tracking UUID is
 * null.
 */
package com.renmero.mobile.android.feature.basket.analytics;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.feature.basket.analytics.event.SmallOrderChargeInformationClickedEvent;
import com.renmero.mobile.android.feature.basket.analytics.event.SmallOrderChargeModalEvent;
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker;
import com.renmero.mobile.android.lib.basket.analytics.event.SmallOrderChargeEventType;

import java.util.UUID;
import javax.inject.Inject;

public final class BasketEventAnalyticsTracker implements BasketEventTracker {
  public final EventIdProvider analytics;

  @Inject
  public BasketEventAnalyticsTracker(final EventIdProvider analytics) {
    super();
    this.analytics = analytics;
  }

  @Override
  public void trackItemEvent(final UUID trackingUuid, final String orderId, final SmallOrderChargeEventType event) {
    // Only orderId and trackingUuid are checked. The event type is passed through as given.
    if (orderId != null && trackingUuid != null) {
      this.analytics.createEventId(new SmallOrderChargeModalEvent(event, trackingUuid, orderId));
    }
  }

  @Override
  public void trackScreen(final UUID trackingUuid, final String orderId, final String expectedTotalPrice, final PageId pageId) {
    // expectedTotalPrice and pageId are not checked here and go into the event as they are.
    if (orderId != null && trackingUuid != null) {
      this.analytics.createEventId(new SmallOrderChargeInformationClickedEvent(trackingUuid, orderId, expectedTotalPrice, pageId));
    }
  }
}
