/*
 * Forwards a request for active promotions to the repository. The continuation passes through
 * unchanged, so suspension, results and failures come straight from the repository.
 */
package com.renmero.mobile.android.feature.promotion.domain.usecase;

import javax.inject.Inject;

import com.renmero.mobile.android.feature.promotion.domain.PromotionRepository;

import kotlin.coroutines.Continuation;

public final class FetchActivePromotionsUseCase {

    public final PromotionRepository repository;

    @Inject
    public FetchActivePromotionsUseCase(PromotionRepository repository) {
        this.repository = repository;
    }

    public final Object invoke(Continuation continuation) {
        return this.repository.fetchActivePromotions(continuation);
    }
}
