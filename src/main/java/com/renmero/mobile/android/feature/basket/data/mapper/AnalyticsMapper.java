/*
 * Builds analytics metadata for basket page events. mapPageEvent takes the promoted campaign from
 * a product's featured campaign, when there is one, and passes it with the product's favorite flag
 * to mapPageEventWithFlag. That method packs the label, the campaign's id and name, the flag, the
 * basket id and the page's id into one AnalyticsMetadata.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.core.common.domain.model.FeaturedProductCampaign;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketPageAnalyticsMapper;

import java.util.UUID;

public final class AnalyticsMapper implements BasketPageAnalyticsMapper {
    @Inject
    public AnalyticsMapper() {
    }

    @Override
    public AnalyticsMetadata mapPageEvent(PageId pageId, ProductItem input, String itemId, UUID basketId) {
        FeaturedProductCampaign campaign = input.getFeaturedProductCampaign();
        // A product with no featured campaign, or with a campaign that has no promoted campaign,
        // passes null here, so the campaign id and name come out null.
        PromotedCampaign promotedCampaign = campaign != null ? campaign.getPromotedCampaign() : null;
        return mapPageEventWithFlag(pageId, promotedCampaign, input.isFavorite(), itemId, basketId);
    }

    @Override
    public AnalyticsMetadata mapPageEventWithFlag(PageId pageId, PromotedCampaign input, Boolean favorite, String label, UUID basketId) {
        // pageId must be non-null because getId() is called on it.
        return new AnalyticsMetadata(
            label,
            input != null ? input.getId() : null,
            input != null ? input.getName() : null,
            favorite,
            basketId,
            pageId.getId());
    }
}
