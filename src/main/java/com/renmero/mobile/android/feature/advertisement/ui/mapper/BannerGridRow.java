/*
 * Wraps a shoppable banner as a grid row. buildGridRow asks the banner factory for a single-span
 * item and hands it two lambdas. The first is a composable body that builds a product carousel
 * through the caller's row builder and renders it. The second forwards impressions to the
 * advertisement listener. Both lambdas receive buildGridRow's size argument as their index, while
 * the factory itself receives the stored index.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.ui.productgrid.GridItem2;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerGridRow implements GridItem2.GridRow {
    public final ShoppableBannerItem item;
    public final BannerItemFactory bannerItemFactory;
    public final h3 scope;
    public final int index;
    public final AnalyticsProductList list;
    public final AdvertisementListener listener;
    /**
     * Holds the same reference as item; both are set from one constructor argument.
     */
    public final ShoppableBannerItem bannerModel;

    public BannerGridRow(ShoppableBannerItem item, BannerItemFactory bannerItemFactory, h3 scope, int index,
            AnalyticsProductList list, AdvertisementListener listener) {
        this.item = item;
        this.bannerItemFactory = bannerItemFactory;
        this.scope = scope;
        this.index = index;
        this.list = list;
        this.listener = listener;
        this.bannerModel = item;
    }

    /**
     * Returns Unit so it can serve as a Kotlin lambda body. mappedIndex is whatever the row passes
     * as its index, which here is buildGridRow's size.
     */
    public static Unit trackImpression(AdvertisementListener listener, ShoppableBannerItem item, int mappedIndex,
            String uiModel, String promoId, String promoBuckets) {
        // Mask 96 leaves the two trailing parameters at their defaults
        AdvertisementListener.onBannerImpressionWithDefaults(listener, item, uiModel, promoId, promoBuckets, mappedIndex,
                null, null, 96, null);
        return Unit.INSTANCE;
    }

    /**
     * Body of the composable lambda built in buildGridRow. Each tracked parameter owns its own bit
     * pair in dirty: modifier 2/4, itemDecorations 16/32, items 128/256, scope 1024/2048. A
     * composer query only fills a pair when the caller's changed bits for that slot are zero. For
     * example, changed = 0 with every query false gives dirty = 2|16|128|1024 = 1170.
     */
    public static Unit buildGridRowContent(kotlin.jvm.functions.Function3 buildGridRow, AnalyticsProductList list, int index,
            r modifier, Function2 itemDecorations, List items, h3 scope, androidx.compose.runtime.r composer,
            int changed) {
        // Compose change tracking: content is skipped when no input changed
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(itemDecorations) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 of changed picks which of the two composer queries is used for the items
            // list.
            dirty |= ((changed & 0x200) == 0 ? composer.W(items) : composer.G(items)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.W(scope) ? 2048 : 1024;
        }
        // Masks dirty with 0x2493 and compares the result with 9362; the else branch below runs
        // the alternative composer call.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                // The key 1152148223 is the same one used when the lambda is created in
                // buildGridRow, and this call is paired with the t.l call after rendering.
                androidx.compose.runtime.t.m(1152148223, dirty, -1,
                        "com.renmero.mobile.android.feature.advertisement.ui.mapper.ShoppableBannerRowBuilderImpl.buildGridRow.<no name provided>.buildGridRow.<anonymous> (ShoppableBannerRowBuilderImpl.kt:43)");
            }
            // The carousel item bundles the lambda's own modifier, decorations, items and scope,
            // so the banner factory decides what the carousel receives.
            ProductGridItemContent gridContent = (ProductGridItemContent) buildGridRow.invoke(
                    new GridItem2.ProductCarouselGridItem(items, modifier, itemDecorations, scope), list,
                    h.d(h.g(0.0F)));
            // A null result from the row builder renders nothing. Each branch passes its own key
            // to composer.X before the shared composer.R call.
            if (gridContent == null) {
                composer.X(-1730406025);
            } else {
                composer.X(-887103542);
                gridContent.RenderItem(index, composer, 0);
            }
            composer.R();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a modifier from e3.l(r.M0, scope) with the stored scope, then passes it with the
     * stored index and item. The content lambda carries the caller's buildGridRow and the stored
     * list, and the impression lambda carries the stored listener.
     */
    @Override
    public ProductGridItemContent.ProductGridSingleSpanItem buildGridRow(int spanCount, int size,
            kotlin.jvm.functions.Function3 buildGridRow) {
        return bannerItemFactory.createBannerItem(e3.l(r.M0, scope), index, item,
                androidx.compose.runtime.internal.p.b(1152148223, true,
                (kotlin.jvm.functions.Function6) (cardModifier, itemDecorations, items, rowScope, composer, changed) ->
                buildGridRowContent(buildGridRow, list, size, (r) cardModifier, (Function2) itemDecorations,
                (List) items, (h3) rowScope, (androidx.compose.runtime.r) composer, (Integer) changed)),
                (uiModel, promoId, promoBuckets) -> trackImpression(listener, item, size, (String) uiModel,
                (String) promoId, (String) promoBuckets));
    }
}
