/*
 * Converts the analytics metadata DTO attached to an order product into an AnalyticsMetadata
 * value, or returns null when the product has no metadata.
 */
package com.renmero.mobile.android.feature.orderdetails.data.mapper;

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsCampaignDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsMetadataDto;

import java.util.UUID;
import javax.inject.Inject;

public final class AnalyticsMapper {
    @Inject
    public AnalyticsMapper() {
    }
    public static final int DEFAULT_VALUE = 0;

    public final AnalyticsMetadata toAnalytics(AnalyticsMetadataDto metadata) {
        String campaignId = null;
        // The campaign name and id both come from the optional featured campaign. When it is null
        // both stay null, while the other four fields are still copied.
        if (metadata != null) {
            String itemListName = metadata.getItemListName();
            AnalyticsCampaignDto featuredForName = metadata.getFeatured();
            String campaignName = featuredForName != null ? featuredForName.getCampaignName() : null;
            AnalyticsCampaignDto featuredForId = metadata.getFeatured();
            if (featuredForId != null) {
                campaignId = featuredForId.getCampaignId();
            }
            Boolean favorite = metadata.getFavorite();
            UUID pageViewId = metadata.getPageViewId();
            String pageType = metadata.getPageType();
            // The constructor takes campaignId before campaignName, the reverse of the order in
            // which they are read above.
            return new AnalyticsMetadata(
                    itemListName,
                    campaignId,
                    campaignName,
                    favorite,
                    pageViewId,
                    pageType
            );
        }
        return null;
    }
}
