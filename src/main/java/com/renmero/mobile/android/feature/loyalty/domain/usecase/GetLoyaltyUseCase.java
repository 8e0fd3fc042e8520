/*
 * Suspending load that forwards directly to the repository's fetchLoyaltyPoints and passes the
 * caller's coroutine continuation through. The return value is either the result or the coroutine
 * suspension marker.
 */
package com.renmero.mobile.android.feature.loyalty.domain.usecase;

import com.renmero.mobile.android.lib.loyalty.data.repository.LoyaltyRepository;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyLoadUseCase;

import kotlin.coroutines.Continuation;

public final class GetLoyaltyUseCase implements LoyaltyLoadUseCase {
    public final LoyaltyRepository repository;

    public GetLoyaltyUseCase(LoyaltyRepository loyaltyRepository) {
        this.repository = loyaltyRepository;
    }

    @Override
    public Object load(Continuation continuation) {
        return this.repository.fetchLoyaltyPoints(continuation);
    }
}
