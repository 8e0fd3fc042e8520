/*
 * Contract that records an event for a delivery method with a string label.
 */
package com.renmero.mobile.android.lib.address.domain.analytics;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;

public interface AddressEventTracker {
    void trackEvent(DeliveryMethod deliveryMethod, String label);
}
