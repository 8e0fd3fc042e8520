/*
 * Carries out the cow use case by calling one of two checkout API methods, chosen by the
 * checkout-summary rearchitecture flag.
 */
package com.renmero.mobile.android.feature.cow.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;
import com.renmero.mobile.android.lib.cow.domain.usecase.CowUseCase;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class CheckoutDataUseCase implements CowUseCase {

    public final CheckoutApi checkoutRepository;

    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public CheckoutDataUseCase(IsFeatureEnabledUseCase featureFlags, CheckoutApi checkoutRepository) {
        super();
        this.featureFlags = featureFlags;
        this.checkoutRepository = checkoutRepository;
    }

    @Override
    public Object execute(UUID uuid, String str, boolean z, Continuation fVar) {
        // With CHECKOUT_SUMMARY_REARCHITECTURE enabled only uuid goes to deleteItem, and str and z
        // are ignored; otherwise all three go to updateItem. The flag is read on every call, and
        // fVar is passed straight through, so the chosen suspend call's result is returned
        // unchanged.
        return this.featureFlags.isEnabled(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE) ? this.checkoutRepository.deleteItem(uuid, fVar) : this.checkoutRepository.updateItem(uuid, str, z, fVar);
    }
}
