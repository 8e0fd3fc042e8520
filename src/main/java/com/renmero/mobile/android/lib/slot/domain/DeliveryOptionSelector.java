/*
 * Suspend-style contract choosing a delivery option from basket, slot and order ids plus an
 * UpdateDeliveryOptions payload, seen by Kotlin callers as suspend.
 */
package com.renmero.mobile.android.lib.slot.domain;

import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions;

import kotlin.coroutines.Continuation;

public interface DeliveryOptionSelector {
    Object selectDeliveryOption(String basketId, String slotId, String orderId, UpdateDeliveryOptions updateDeliveryOptions, Continuation continuation);
}
