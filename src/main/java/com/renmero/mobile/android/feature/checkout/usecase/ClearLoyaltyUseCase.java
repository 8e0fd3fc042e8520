/*
 * Wraps one LoyaltyRepository call behind an execute method in Kotlin suspend form that takes a
 * coroutine Continuation.
 */
package com.renmero.mobile.android.feature.checkout.usecase;

import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository;

import kotlin.coroutines.Continuation;

public final class ClearLoyaltyUseCase {
    /**
     * Mirrors the repository's UNSET_INDEX.
     */
    public static final int DEFAULT_LOYALTY_TYPE = LoyaltyRepository.UNSET_INDEX;
    public final LoyaltyRepository loyaltyRepository;

    @javax.inject.Inject
    public ClearLoyaltyUseCase(LoyaltyRepository loyaltyRepository) {
        this.loyaltyRepository = loyaltyRepository;
    }

    /**
     * Returns whatever fetchLoyaltyCards returns. For a call taking a Continuation, that may be
     * the coroutine suspension marker rather than the final value.
     */
    public final java.lang.Object execute(Continuation continuation) {
        return loyaltyRepository.fetchLoyaltyCards(continuation);
    }
}
