/*
 * Suspend-style payment calls: each takes a Continuation and returns either its result or a
 * suspension marker.
 */
package com.renmero.mobile.android.lib.payment.network;

public interface PaymentNetworkService {
    Object fetchPaymentDetails(String id, kotlin.coroutines.Continuation continuation);

    Object fetchPaymentMethods(kotlin.coroutines.Continuation continuation);
}
