/*
 * Declares the four events a delivery options sheet reports: close, open with an analytics event,
 * option chosen, and retry. A static helper fills in DELIVERY_OPTIONS_CLICKED as the open event
 * when the caller's mask marks it as omitted.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets;

import com.renmero.mobile.android.lib.slot.analytics.DeliveryOptionsAnalyticsEvent;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;


public interface DeliveryOptionsCallbacks {
  // Calls onDeliveryOptionsOpened, using DELIVERY_OPTIONS_CLICKED when bit 0 of the mask marks the event as omitted
  static void onDeliveryOptionsOpened$default(DeliveryOptionsCallbacks callbacks, DeliveryOptionsAnalyticsEvent tapAnalyticsEvent, int mask, Object handler) {
    // A non-null handler always ends in UnsupportedOperationException. With mask 1 the passed
    // event is ignored, and with mask 0 it is forwarded unchanged.
    if (handler == null) {
      callbacks.onDeliveryOptionsOpened((mask & 1) != 0 ? DeliveryOptionsAnalyticsEvent.DELIVERY_OPTIONS_CLICKED : tapAnalyticsEvent);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDeliveryOptionsOpened");
  }

  void onCloseRequested();

  void onDeliveryOptionsOpened(DeliveryOptionsAnalyticsEvent tapAnalyticsEvent);

  void onDeliveryOptionSelected(DeliveryOptions option);

  void onRetryRequested();
}
