/*
 * Synchronous contract turning one DeliveryDetails into another, normalised DeliveryDetails value.
 */
package com.renmero.mobile.android.lib.slot.domain;

import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails;

public interface SlotNormalizer {
    DeliveryDetails normalizeSlot(DeliveryDetails deliveryDetails);
}
