/*
 * Contract that resolves a location for a delivery method from coordinates as a suspend-style
 * call. Latitude and longitude are boxed and may be null.
 */
package com.renmero.mobile.android.lib.address.domain;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;

import kotlin.coroutines.Continuation;

public interface AddressLocator {
    Object resolveLocation(DeliveryMethod deliveryMethod, Double latitude, Double longitude, Continuation continuation);
}
