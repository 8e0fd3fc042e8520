/*
 * Network contract for basket and order operations. Every method takes a Kotlin Continuation as
 * its last argument and returns Object, which under the coroutine calling convention is either the
 * result or the suspension marker.
 */
package com.renmero.mobile.android.lib.checkout.model.data.network;

import java.util.UUID;

import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;

import kotlin.coroutines.Continuation;

public interface CheckoutApi {
	Object addItem(UUID itemId, String text, boolean flag, SelectedPaymentMethodGroup defaultSelectedGroup, Continuation continuation);

	Object clearBasket(Continuation continuation);

	/**
	 * The use cases in this package fill the trailing boolean with the last-adjustments feature
	 * flag they read at call time.
	 */
	Object confirmOrder(String orderId, String basketId, String idempotencyKey, boolean isFeatureEnabled, Continuation continuation);

	Object deleteItem(UUID itemId, Continuation continuation);

	Object fetchAdjustments(String basketId, String idempotencyKey, boolean isFeatureEnabled, Continuation continuation);

	Object fetchBasket(Continuation continuation);

	Object fetchOrder(String orderId, Continuation continuation);

	Object removeItem(UUID itemId, String text, Continuation continuation);

	Object replaceItem(UUID itemId, SelectedPaymentMethodGroup defaultSelectedGroup, Continuation continuation);

	/**
	 * estimationEnabled is a nullable Boolean, unlike the primitive flag after it, so a caller can
	 * leave it unset.
	 */
	Object submitAdjustments(String basketId, String decision, String idempotencyKey, Boolean estimationEnabled, boolean isFeatureEnabled, Continuation continuation);

	Object updateItem(UUID itemId, String text, boolean flag, Continuation continuation);
}
