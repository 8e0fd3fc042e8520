/*
 * Converts a ProductItem into AnalyticsProductHighlightData by copying its rating summary,
 * promotions, favorite and featured flags, promoted campaign and category path in that order.
 */
package com.renmero.mobile.android.lib.quickadd.domain.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.FeaturedProductCampaign;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.quickadd.domain.model.AnalyticsProductHighlightData;

public final class QuickAddProductMapper {
    @Inject
    public QuickAddProductMapper() {
    }

    public final AnalyticsProductHighlightData map(ProductItem product) {
        FeaturedProductCampaign campaign;
        // The promoted campaign is read only when the product has a featured campaign. Otherwise
        // null is passed, so products without one still map.
        return new AnalyticsProductHighlightData(
            product.getProductRatingSummary(),
            product.getPromotions(),
            product.isFavorite(),
            product.isFeatured(),
            ((campaign = product.getFeaturedProductCampaign()) != null
                ? campaign.getPromotedCampaign()
                : null),
            product.getCategoryPath());
    }
}
