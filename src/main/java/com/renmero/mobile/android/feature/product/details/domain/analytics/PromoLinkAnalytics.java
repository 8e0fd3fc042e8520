/*
 * Builds analytics impression payloads for promotion links shown on a product. Each impression
 * method reads the promotion's id, description and the enum names of its type and presentation
 * mode, and passes them to buildEntryFields. It then wraps the resulting fields in a
 * PROMO_LINK_IMPRESSION payload. The two methods differ only in the promotion sequence they send.
 */
package com.renmero.mobile.android.feature.product.details.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PromoLinkAnalytics {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final PromoLinkAnalytics INSTANCE = new PromoLinkAnalytics();

    public final List<ImpressionPayload.EntryField> buildEntryFields(String productId, int productSequence, String promotionId, String promotionText, String promotionType, int promotionSequence, String promotionPresentation) {
        // Seven fields in a fixed order: promotion id, text, type and sequence, then product id
        // and product sequence, then presentation. Both integers become decimal strings, so
        // sequence 3 is sent as "3".
        return CollectionsKt.listOf(new ImpressionPayload.EntryField[]{new ImpressionPayload.EntryField(ImpressionPayload.EntryField.EntryFieldKey.PROMOTION_ID, promotionId), new ImpressionPayload.EntryField(ImpressionPayload.EntryField.EntryFieldKey.PROMOTION_TEXT, promotionText), new ImpressionPayload.EntryField(ImpressionPayload.EntryField.EntryFieldKey.PROMOTION_TYPE, promotionType), new ImpressionPayload.EntryField(ImpressionPayload.EntryField.EntryFieldKey.PROMOTION_SEQUENCE, String.valueOf(promotionSequence)), new ImpressionPayload.EntryField(ImpressionPayload.EntryField.EntryFieldKey.PRODUCT_ID, productId), new ImpressionPayload.EntryField(ImpressionPayload.EntryField.EntryFieldKey.PRODUCT_SEQUENCE, String.valueOf(productSequence)), new ImpressionPayload.EntryField(ImpressionPayload.EntryField.EntryFieldKey.PROMOTION_PRESENTATION, promotionPresentation)});
    }

    public final ImpressionPayload promoLinkImpression(String productId, int productSequence, ItemPromotion promotion) {
        // The promotion sequence is fixed at 0 here; callers that know the promotion's position
        // use promoLinkImpressionAtSequence.
        return new ImpressionPayload(ImpressionPayload.EntryType.PROMO_LINK_IMPRESSION, buildEntryFields(productId, productSequence, promotion.getPromotionId(), promotion.getDescription(), promotion.getPromotionType().name(), 0, promotion.getPresentationMode().name()));
    }

    public final ImpressionPayload promoLinkImpressionAtSequence(String productId, int productSequence, ItemPromotion promotion, int promotionSequence) {
        // Same payload as promoLinkImpression, except that the caller's promotionSequence is sent
        // instead of 0.
        return new ImpressionPayload(ImpressionPayload.EntryType.PROMO_LINK_IMPRESSION, buildEntryFields(productId, productSequence, promotion.getPromotionId(), promotion.getDescription(), promotion.getPromotionType().name(), promotionSequence, promotion.getPresentationMode().name()));
    }
}
