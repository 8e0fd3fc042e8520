/*
 * Fetches promotions for a given id and type, with a page limit taken from the app configuration.
 */
package com.renmero.mobile.android.feature.promotion.domain.usecase;

import com.renmero.mobile.android.feature.promotion.domain.PromotionRepository;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import kotlin.coroutines.Continuation;

public final class FetchPromotionsUseCase {

    public final ConfigModel config;

    public final PromotionRepository repository;

    @javax.inject.Inject
    public FetchPromotionsUseCase(PromotionRepository repository, ConfigModel config) {
        this.repository = repository;
        this.config = config;
    }

    public final Object invoke(String promotionId, String promotionType, Continuation continuation) {
        // The limit is read from config on every call rather than at construction, so a changed
        // config value applies to the next fetch.
        return this.repository.fetchPromotions(promotionId, promotionType, this.config.getPromotionsLimit(), continuation);
    }
}
