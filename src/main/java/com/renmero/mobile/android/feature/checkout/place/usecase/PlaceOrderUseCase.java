/*
 * Places an order by reading the last-adjustments feature flag on every call and handing it to the
 * repository's payment request, together with the wallet data, the origin-destination list and the
 * order id.
 */
package com.renmero.mobile.android.feature.checkout.place.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository;

import java.util.List;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

/**
 * A UseCase that is responsible for placing the order.
 */
public final class PlaceOrderUseCase {
    public static final int DEFAULT_ADJUSTMENTS_FLAG = PlaceCheckoutRepository.stabilityFlag;

    public final PlaceCheckoutRepository placeOrderRepository;
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public PlaceOrderUseCase(PlaceCheckoutRepository placeOrderRepository, IsFeatureEnabledUseCase featureFlags) {
        this.placeOrderRepository = placeOrderRepository;
        this.featureFlags = featureFlags;
    }

    public final Object placeOrder(WalletDetails walletData, List originDestinations, String orderId, Continuation continuation) {
        // The flag is read on each call and not cached, so a change to it takes effect on the next
        // order placement.
        boolean shouldUseFairPlayEnabled = featureFlags.isEnabled(FeatureFlag.CHECKOUT_CONFIRMATION_LAST_ADJUSTMENTS);
        // The continuation goes straight through, so whatever the repository returns is this
        // method's result.
        return placeOrderRepository.createPaymentRequest(walletData, shouldUseFairPlayEnabled, originDestinations, orderId, continuation);
    }
}
