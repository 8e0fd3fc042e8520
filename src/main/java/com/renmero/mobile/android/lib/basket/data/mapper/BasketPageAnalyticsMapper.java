/*
 * Builds analytics metadata for basket page events. One variant is keyed on a product item; the
 * other is keyed on a promoted campaign with a nullable Boolean flag. Both take a page id, a
 * string and a UUID.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;

import java.util.UUID;

public interface BasketPageAnalyticsMapper {
    AnalyticsMetadata mapPageEvent(PageId pageId, ProductItem productItem, String str, UUID uuid);

    AnalyticsMetadata mapPageEventWithFlag(PageId pageId, PromotedCampaign promotedCampaign, Boolean bool, String str, UUID uuid);
}
