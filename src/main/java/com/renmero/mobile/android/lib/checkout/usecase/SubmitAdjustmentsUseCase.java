/*
 * Submits an adjustment decision through CheckoutApi. It forwards the caller's arguments and
 * appends the last-adjustments feature flag, read on each call.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class SubmitAdjustmentsUseCase {
	public final CheckoutApi api;
	public final IsFeatureEnabledUseCase featureFlags;

	@Inject
	public SubmitAdjustmentsUseCase(CheckoutApi api, IsFeatureEnabledUseCase featureFlags) {
		Objects.requireNonNull(api, "api");
		Objects.requireNonNull(featureFlags, "featureFlags");
		this.api = api;
		this.featureFlags = featureFlags;
	}

	/**
	 * estimationEnabled passes through unchanged as a nullable Boolean; only the trailing feature
	 * flag is computed here.
	 */
	public final Object submitAdjustments(String basketId, String decision, String idempotencyKey, Boolean estimationEnabled, Continuation continuation) {
		return api.submitAdjustments(basketId, decision, idempotencyKey, estimationEnabled, featureFlags.isEnabled(FeatureFlag.CHECKOUT_CONFIRMATION_LAST_ADJUSTMENTS), continuation);
	}

}
