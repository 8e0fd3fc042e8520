/*
 * Implements the double-tile factory by wrapping each row and its layout settings in a new
 * DoubleTileBannerGridRowBuilder.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.ui.productgrid.GridItem2;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory;
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerRow;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertisementItemMapper;

public final class DoubleTileBannerRowBuilderImpl implements AdvertisementItemMapper.DoubleTileFactory {
    @Override
    public GridItem2.GridItemBuilder create(DoubleTileBannerRow doubleTileBannerRow, AdPlacement adPlacement, int position, AnalyticsProductList analyticsProductList, BannerItemFactory bannerItemFactory, AdvertisementListener advertisementListener, float spacing, androidx.compose.foundation.layout.k.f horizontalArrangement) {
        // The arguments are reordered to match the builder constructor. Position comes second, and
        // adPlacement and the listener move to the end.
        return new DoubleTileBannerGridRowBuilder(doubleTileBannerRow, position, bannerItemFactory, spacing, horizontalArrangement, adPlacement, advertisementListener);
    }
}
