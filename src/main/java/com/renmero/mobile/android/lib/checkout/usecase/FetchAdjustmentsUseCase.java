/*
 * Fetches basket adjustments through CheckoutApi and supplies the last-adjustments feature flag
 * itself. Callers pass only the basket id, the idempotency key and the Continuation.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class FetchAdjustmentsUseCase {
	public final CheckoutApi api;
	public final IsFeatureEnabledUseCase featureFlags;

	@Inject
	public FetchAdjustmentsUseCase(CheckoutApi api, IsFeatureEnabledUseCase featureFlags) {
		Objects.requireNonNull(api, "api");
		Objects.requireNonNull(featureFlags, "featureFlags");
		this.api = api;
		this.featureFlags = featureFlags;
	}

	public final Object fetchAdjustments(String basketId, String idempotencyKey, Continuation continuation) {
		// The flag is looked up on every call, not once in the constructor. The api result, or its
		// suspension marker, is returned unchanged.
		return api.fetchAdjustments(basketId, idempotencyKey, featureFlags.isEnabled(FeatureFlag.CHECKOUT_CONFIRMATION_LAST_ADJUSTMENTS), continuation);
	}

}
