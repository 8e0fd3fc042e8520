/*
 * Contract that handles a checkout billing address as a suspend-style call and returns an untyped
 * result.
 */
package com.renmero.mobile.android.lib.address.domain;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;

import kotlin.coroutines.Continuation;

public interface CheckoutAddressHandler {
    Object handleCheckout(BillingAddress billingAddress, Continuation continuation);
}
