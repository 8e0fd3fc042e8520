/*
 * Declares two suspending checkout calls: one updates the checkout from a V2 summary DTO, the
 * other places an order from a summary DTO.
 */
package com.renmero.mobile.android.lib.checkout.domain;

import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto;
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto;

import kotlin.coroutines.Continuation;

public interface CheckoutRepository {

    Object updateCheckout(CartCheckoutSummaryV2Dto checkout, Continuation continuation);

    Object placeOrder(CartCheckoutSummaryDto checkout, Continuation continuation);
}
