/*
 * Declares the factory that turns advertisement data into product-grid content. createBannerItem
 * and createDoubleTileItem return single-span items, while createProductTileItem and
 * createInGridModuleItem return item defaults. Callbacks arrive as raw Function types, so their
 * argument and return types are not checked here.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner;

import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerRow;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public interface BannerItemFactory {

    /**
     * Builds from one Advertisement with a row span and two raw callbacks, returning a finished
     * single-span item.
     */
    ProductGridItemContent.ProductGridSingleSpanItem createBannerItem(r modifier, int rowSpan, Advertisement item, Function6 advertisementVideoView, Function3 getItemVariantFlags);

    /**
     * Takes a whole DoubleTileBannerRow with cell sizes in pixels; cellHeightPx is an int while
     * cellWidthPx is a float, so only the width can be fractional.
     */
    ProductGridItemContent.ProductGridSingleSpanItem createDoubleTileItem(DoubleTileBannerRow banner, boolean showDividers, int cellHeightPx, float cellWidthPx, k.e horizontalArrangement, k.n verticalArrangement, AdPlacement placement, Function5 cellContent, Function2 cell2ContentProvider, Function1 cell1TextStyle, Function4 topWrapContentProvider, Function5 topRightContentProvider);

    /**
     * Unlike the banner methods, it takes the placement, analytics product list, drag flag and
     * listener, and returns item defaults rather than a single-span item.
     */
    ProductGridItemContent.ProductGridItemDefaults createProductTileItem(Advertisement item, AdPlacement placement, int rowSpan, AnalyticsProductList analyticsProductList, boolean isDragEnabled, h3 anchor, AdvertisementListener advertisementListener);

    /**
     * Builds from an InGridModuleUIItem instead of an Advertisement, with the same row span,
     * anchor and listener inputs as the product tile.
     */
    ProductGridItemContent.ProductGridItemDefaults createInGridModuleItem(InGridModuleUIItem module, int rowSpan, h3 anchor, AdvertisementListener advertisementListener, Function5 getItemVariantFlags);
}
