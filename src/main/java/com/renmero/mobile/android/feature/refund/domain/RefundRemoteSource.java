/*
 * Fetches refund data for an order id as a suspending call.
 */
package com.renmero.mobile.android.feature.refund.domain;

public interface RefundRemoteSource {
    Object fetchRefund(String orderId, kotlin.coroutines.Continuation continuation);
}
