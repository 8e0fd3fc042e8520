/*
 * Contract for reporting basket items that could not be added or merged. The implementation in
 * this package decides when each call actually sends an event.
 */
package com.renmero.mobile.android.feature.basket.analytics;

import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItemUIModel;
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem;

public interface CartUnavailableTracker {
  void trackOrderDetailsOpened();

  void trackUnableToAddImpression(final UnavailableItemUIModel itemUIModel);

  void trackUnavailableItems(final String mergedOrderId, final CartUnavailableItem[] unavailableItems);

  void trackUnavailableItemsSummary(final String orderId, final CartUnavailableItem[] unavailableItems);
}
