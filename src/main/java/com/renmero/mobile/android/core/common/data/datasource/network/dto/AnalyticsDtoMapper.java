/*
 * Copies analytics metadata field by field into the network DTO, grouping the featured campaign id
 * and name into a nested campaign DTO; the metadata argument must not be null, since its getters
 * are called directly.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto;

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;

public abstract class AnalyticsDtoMapper {
    public final static AnalyticsMetadataDto toNetworkDto(AnalyticsMetadata metadata) {
        return new AnalyticsMetadataDto(
            metadata.getItemListName(),
            new AnalyticsCampaignDto(
                metadata.getFeaturedCampaignId(),
                metadata.getFeaturedCampaignName()
            ),
            metadata.getFavorite(),
            metadata.getPageViewId(),
            metadata.getPageType()
        );
    }
}
