package com.renmero.mobile.android.feature.promotion.domain;

import java.util.UUID;

import kotlin.coroutines.f;

public interface PromotionRepository {
    Object applyPromotion(UUID uuid, String promotionId, f continuation);

    Object fetchActivePromotions(f continuation);

    /**
     * The limit comes from FetchPromotionsUseCase, which reads it from config.
     */
    Object fetchPromotions(String promotionId, String promotionType, int limit, f continuation);
}
