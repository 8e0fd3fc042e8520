/*
 * Flattens an AnalyticsProductItem into the fixed, positional argument list of
 * SharedItemDefinitionV1. Missing values get defaults, and the product's list fields are split or
 * joined into single strings.
 */
package com.renmero.mobile.android.core.common.domain.model.analytics;

import com.renmero.mobile.android.googleanalytics.SharedItemDefinitionV1;

import kotlin.collections.CollectionsKt;

public abstract class AnalyticsProductMapper {

    /**
     * Badges become one comma-joined string, or null if there are none. Category path level 0
     * falls back to "". Levels 1 to 4 are null when absent, and every level from index 5 on is
     * joined with "/". For example, path [a,b,c,d,e,f,g] yields a, b, c, d, e and "f/g". A missing
     * price or amount becomes 0.
     */
    public static final SharedItemDefinitionV1 toAnalyticsEvent(
        final AnalyticsProductItem product,
        final Integer quantity,
        final Integer index
    ) {
        // Arguments are positional, so their order must match the constructor exactly. A null
        // quantity falls back to the product's own quantity.
        return new SharedItemDefinitionV1(
            product.getCanAddToCart(),
            product.getCampaignId(),
            product.getCampaignName(),
            product.getHfssDisplayRestrictionGroup(),
            index,
            product.getIndex(),
            product.isFavorite(),
            product.isFeatured(),
            product.hasPromotions(),
            product.getBadges().isEmpty() ? null : CollectionsKt.joinToString(product.getBadges(), ",", "", "", -1, "...", null),
            product.getBrand(),
            CollectionsKt.firstOrNull(product.getCategoryPath()) == null ? "" : CollectionsKt.firstOrNull(product.getCategoryPath()),
            CollectionsKt.getOrNull(product.getCategoryPath(), 1),
            CollectionsKt.getOrNull(product.getCategoryPath(), 2),
            CollectionsKt.getOrNull(product.getCategoryPath(), 3),
            CollectionsKt.getOrNull(product.getCategoryPath(), 4),
            CollectionsKt.drop(product.getCategoryPath(), 5).isEmpty()
                ? null
                : CollectionsKt.joinToString(CollectionsKt.drop(product.getCategoryPath(), 5), "/", "", "", -1, "...", null),
            product.getRetailerProductId(),
            product.getProductListId(),
            product.getProductListName() == null ? "" : product.getProductListName(),
            product.getName(),
            product.getVariant(),
            product.getPrice() == null || product.getPrice().getAmount() == null ? 0 : product.getPrice().getAmount().doubleValue(),
            product.getGridCampaignId(),
            product.joinPromotions(),
            quantity == null ? product.getQuantity() : quantity,
            product.getRating() == null ? null : product.getRating().doubleValue(),
            product.getSellerId()
        );
    }

    /**
     * Bit 1 of i resets quantity to null and bit 2 resets index to null. A mask of 3 therefore
     * calls toAnalyticsEvent with both set to null.
     */
    public static SharedItemDefinitionV1 toAnalyticsEvent$default(
        AnalyticsProductItem analyticsProductItem,

        Integer quantity,

        Integer index,

        int i,

        Object obj
    ) {
        if ((i & 1) != 0) {
            quantity = null;
        }
        if ((i & 2) != 0) {
            index = null;
        }
        return toAnalyticsEvent(analyticsProductItem, quantity, index);
    }
}
