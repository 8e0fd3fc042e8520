/*
 * Calls CheckoutApi.confirmOrder with the caller's order id, basket id and idempotency key, and
 * adds the last-adjustments feature flag read at call time. The api result is returned as it is.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;

import java.util.Objects;

import kotlin.coroutines.Continuation;

public final class FetchBasketUseCase {
	public final CheckoutApi api;
	public final IsFeatureEnabledUseCase featureFlags;

	public FetchBasketUseCase(CheckoutApi api, IsFeatureEnabledUseCase featureFlags) {
		Objects.requireNonNull(api, "api");
		Objects.requireNonNull(featureFlags, "featureFlags");
		this.api = api;
		this.featureFlags = featureFlags;
	}

	public final Object fetchBasket(String orderId, String basketId, String idempotencyKey, Continuation continuation) {
		return api.confirmOrder(orderId, basketId, idempotencyKey, featureFlags.isEnabled(FeatureFlag.CHECKOUT_CONFIRMATION_LAST_ADJUSTMENTS), continuation);
	}
}
