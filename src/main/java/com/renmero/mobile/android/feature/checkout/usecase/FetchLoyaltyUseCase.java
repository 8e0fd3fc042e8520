/*
 * Chooses between two LoyaltyRepository calls based on the CHECKOUT_SUMMARY_REARCHITECTURE feature
 * flag. It passes the coroutine Continuation straight through to whichever call it picks.
 */
package com.renmero.mobile.android.feature.checkout.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class FetchLoyaltyUseCase {
    public static final int DEFAULT_LOYALTY_TYPE = LoyaltyRepository.UNSET_INDEX;
    public final IsFeatureEnabledUseCase featureFlagChecker;
    public final LoyaltyRepository loyaltyRepository;

    @javax.inject.Inject
    public FetchLoyaltyUseCase(LoyaltyRepository loyaltyRepository, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.loyaltyRepository = loyaltyRepository;
        this.featureFlagChecker = isFeatureEnabledUseCase;
    }

    /**
     * The flag is checked on every call, so a change applies from the next call. When enabled, it
     * calls addLoyaltyCard with orderId and the card type. When disabled, it calls redeemPoints
     * with the card type only, and orderId is not used.
     */
    public final java.lang.Object fetchLoyaltyState(int loyaltyCardType, UUID orderId, Continuation continuation) {
        if(featureFlagChecker.isEnabled(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE)) {
            return loyaltyRepository.addLoyaltyCard(orderId, loyaltyCardType, continuation);
        } else {
            return loyaltyRepository.redeemPoints(loyaltyCardType, continuation);
        }
    }
}
