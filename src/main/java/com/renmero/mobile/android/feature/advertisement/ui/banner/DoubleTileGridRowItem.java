/*
 * Draws a double-tile banner row as one grid item spanning several columns. The constructor only
 * stores what createDoubleTileItem passes in, including the builder, so that the shared
 * AdvertBannerMapper is fetched at render time. RenderItem builds a modifier from the horizontal
 * padding. It then hands DoubleTileBannerContent the row, placement, mapper, both arrangements,
 * the header, banner and product slots and both callbacks, under the tag "double_tile_banner".
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridSingleSpanItem;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerContentKt;
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerRow;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function4;

public final class DoubleTileGridRowItem implements ProductGridSingleSpanItem {
    public final float horizontalPadding;
    public final BannerGridItemBuilderImpl builder;
    public final DoubleTileBannerRow row;
    public final AdPlacement placement;
    public final boolean isEnabled;
    /**
     * Filled from createDoubleTileItem's index argument. It sets the span count and is also passed
     * to DoubleTileBannerContent.
     */
    public final int productAndBannerCount;
    public final k.e horizontalArrangement;
    public final k.n verticalArrangement;
    public final Function4 headerContent;
    public final Function5 bannerContent;
    public final Function5 productContent;
    public final Function2 onBannerClick;
    public final Function1 onBannerImpression;

    public DoubleTileGridRowItem(
            float horizontalPadding, BannerGridItemBuilderImpl BannerGridItemBuilderImpl, DoubleTileBannerRow row,
            AdPlacement placement, boolean isEnabled, int productAndBannerCount, k.e horizontalArrangement,
            k.n verticalArrangement, Function4 headerContent, Function5 bannerContent, Function5 productContent, Function2 onBannerClick,
            Function1 onBannerImpression) {
        this.horizontalPadding = horizontalPadding;
        this.builder = BannerGridItemBuilderImpl;
        this.row = row;
        this.placement = placement;
        this.isEnabled = isEnabled;
        this.productAndBannerCount = productAndBannerCount;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.headerContent = headerContent;
        this.bannerContent = bannerContent;
        this.productContent = productContent;
        this.onBannerClick = onBannerClick;
        this.onBannerImpression = onBannerImpression;
    }

    @Override
    public int getSpanCount() {
        // This equals 2n − 1 for n = productAndBannerCount. For example, n = 3 gives 2·3 − 2 + 1 =
        // 5, n = 1 gives 1 and n = 0 gives −1.
        return (((2 * productAndBannerCount) - 2) + 1) + 0;
    }

    @Override
    public void RenderItem(int index, androidx.compose.runtime.r composer, int changed) {
        composer.X(1953335573);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1953335573, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.banner.BannerGridItemBuilderImpl.createDoubleTileGridRow.<no name provided>.Body (BannerGridItemBuilderImpl.kt:310)");
        }
        // The modifier is rebuilt on each render from horizontalPadding alone; neither index nor
        // changed affects it.
        androidx.compose.ui.r modifier = a4.h(e3.o(Modifier.Companion, horizontalPadding, 0.0f, 2, null), 0.0f, 1, null);
        BannerGridItemBuilderImpl bannerGridItemBuilderImpl = builder;
        // The mapper is read from the builder on every render, so all double-tile rows from one
        // builder share it.
        AdvertBannerMapper mapper = BannerGridItemBuilderImpl.getMapper(bannerGridItemBuilderImpl);
        // Both values are passed: index is the row index given to this render, while
        // productAndBannerCount was fixed at creation.
        DoubleTileBannerContentKt.DoubleTileBannerContent(row, placement, mapper, "double_tile_banner", isEnabled, productAndBannerCount, index, modifier, horizontalArrangement, verticalArrangement, headerContent, bannerContent, productContent, onBannerClick, onBannerImpression, composer, DoubleTileBannerRow.$stable | 0xc00 | AdvertBannerMapper.$stable << 6 | changed << 18 & 0x380000, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.R();
    }
}
