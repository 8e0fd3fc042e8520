/*
 * Declares suspend-style order operations. Each takes a String first and a Kotlin Continuation
 * last, and returns Object. Together they cover reads, a save, a substitution update and a
 * cancellation.
 */
package com.renmero.mobile.android.lib.order.details.domain;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface OrderDetailsRepository {

	Object getOrderDetails(String str, Continuation continuation);

	Object getOrderDetailsForRequest(String str, UUID uuid, Continuation continuation);

	Object getOrderReceipt(String str, Continuation continuation);

	Object getOrderSlots(String str, Continuation continuation);

	Object getOrderTracking(String str, Continuation continuation);

	Object saveOrderDetails(String str, String str2, boolean z, String str3, Continuation continuation);

	Object updateOrderSubstitution(String str, boolean z, UUID uuid, Continuation continuation);

	Object cancelOrder(String str, Continuation continuation);
}
