/*
 * Suspending promotion data operations seen from Java. Each takes an explicit Continuation and
 * returns Object, so a call may return a suspension marker.
 */
package com.renmero.mobile.android.feature.promotion.domain;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface PromotionRepository {
    Object applyPromotion(UUID uuid, String promotionId, Continuation continuation);

    Object fetchActivePromotions(Continuation continuation);

    Object fetchPromotions(String promotionId, String promotionType, int limit, Continuation continuation);
}
