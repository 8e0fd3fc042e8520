/*
 * Implements the advertisement mapper's row-builder hook by packing its arguments into a
 * BannerGridRow, which does the actual rendering and impression reporting.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import androidx.compose.foundation.layout.h3;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.ui.productgrid.GridItem2;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertisementItemMapper;

public final class ShoppableBannerRowBuilderImpl implements AdvertisementItemMapper.ShoppableBannerRowBuilder {
    @Override
    public GridItem2.GridRow buildGridRow(
        ShoppableBannerItem shoppableBannerItem,
        int index,
        h3 rowScope,
        AnalyticsProductList analyticsProductList,
        BannerItemFactory bannerItemFactory,
        AdvertisementListener advertisementListener,
        float spacing
    ) {
        // Argument order differs from this method's parameters. The factory moves to second
        // position and the row scope to third, matching BannerGridRow's constructor.
        return new BannerGridRow(shoppableBannerItem, bannerItemFactory, rowScope, index, analyticsProductList, advertisementListener);
    }
}
