/*
 * Confirms a quick-add order by forwarding the order id, checkout correlation id and scheme id to
 * the checkout API together with the current value of the last-adjustments feature flag.
 */
package com.renmero.mobile.android.feature.checkout.quickadd;

import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;
import com.renmero.mobile.android.lib.checkout.usecase.ConfirmOrderUseCase;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import kotlin.coroutines.Continuation;

/**
 * A use case that handles the quick add checkout flow
 */
public final class QuickAddCheckoutUseCase implements ConfirmOrderUseCase {
    public final CheckoutApi checkoutRepository;
    public final IsFeatureEnabledUseCase featureFlags;

    public QuickAddCheckoutUseCase(CheckoutApi checkoutRepository, IsFeatureEnabledUseCase featureFlags) {
        this.checkoutRepository = checkoutRepository;
        this.featureFlags = featureFlags;
    }

    @Override
    public Object submit(String orderId, String checkoutCorrelationId, String schemeId, Continuation continuation) {
        // The flag is evaluated on each submit call, and the continuation is passed on unchanged,
        // so the API call's return value becomes this method's result.
        return checkoutRepository.confirmOrder(
                orderId,
                checkoutCorrelationId,
                schemeId,
                featureFlags.isEnabled(FeatureFlag.CHECKOUT_CONFIRMATION_LAST_ADJUSTMENTS),
                continuation);
    }
}
