/*
 * Builds the grid item for a row of two banner tiles by passing the row, its layout settings and a
 * set of callbacks to BannerItemFactory.createDoubleTileItem. Through these callbacks the factory
 * renders each product tile with the caller's createItem function. They also choose a tile's own
 * content or a shared placeholder, and work out an item's RowHeightSpec. Click and impression
 * events go to the AdvertisementListener. The static helpers hold the callback bodies and receive
 * every value they use as an argument. All fields are final, so build can be called repeatedly
 * with the same inputs.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import androidx.compose.foundation.layout.j0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.unit.h;

import app.core.si;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ui.list.RowHeightSpec;
import com.renmero.mobile.android.core.ui.productgrid.GridItem2;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory;
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerRow;
import com.renmero.mobile.android.lib.product.ui.model.ProductWithClusterName;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class DoubleTileBannerGridRowBuilder implements GridItem2.GridItemBuilder {
    public final AdPlacement adPlacement;
    public final AdvertisementListener advertisementListener;
    public final BannerItemFactory bannerItemFactory;
    public final DoubleTileBannerRow doubleTileBannerRow;
    public final androidx.compose.foundation.layout.k.f horizontalArrangement;
    /**
     * Holds the same reference as doubleTileBannerRow, which is the field build actually reads.
     */
    public final DoubleTileBannerRow model;
    /**
     * build compares this with 1 to derive a flag, and also passes it on unchanged.
     */
    public final int position;
    public final float spacing;

    public DoubleTileBannerGridRowBuilder(DoubleTileBannerRow doubleTileBannerRow, int position, BannerItemFactory bannerItemFactory, float spacing, androidx.compose.foundation.layout.k.f horizontalArrangement, AdPlacement adPlacement, AdvertisementListener advertisementListener) {
        this.doubleTileBannerRow = doubleTileBannerRow;
        this.position = position;
        this.bannerItemFactory = bannerItemFactory;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.adPlacement = adPlacement;
        this.advertisementListener = advertisementListener;
        this.model = doubleTileBannerRow;
    }

    /**
     * Builds the item's content only to inspect its type. Any non-product item, or a null result
     * from createItem, falls through to RowHeightSpec.Default. ProductGridItemDefaults supplies
     * its own list item spec, and a single-span item gets Default.
     */
    public static RowHeightSpec resolveGridItem(Function3 createItem, Object item) {
        ProductWithClusterName productWithClusterName;
        RowHeightSpec listItem;
        RowHeightSpec rowHeightSpec = null;
        if (item instanceof ProductWithClusterName) {
            productWithClusterName = (ProductWithClusterName) item;
        } else {
            productWithClusterName = null;
        }
        if (productWithClusterName != null) {
            ProductGridItemContent productGridItemContent = (ProductGridItemContent) createItem.invoke(productWithClusterName.getGridItem(), productWithClusterName.getAnalyticsProductList(), h.d(h.g(0)));
            if (productGridItemContent != null) {
                // Code 0 is a ProductGridItemDefaults and code 1 a single-span item. Column 0 is
                // passed, so both types are accepted.
                int resolveGridRowType = GridRowViewTypeResolver.resolveGridRowType(productGridItemContent, 0);
                if (resolveGridRowType != 0) {
                    if (resolveGridRowType != 1) {
                        // Any other code, such as -2 for a content of an unrecognised type, ends
                        // the method with null rather than the Default spec.
                        si.a();
                        return null;
                    } else {
                        listItem = RowHeightSpec.Default.INSTANCE;
                    }
                } else {
                    listItem = ((ProductGridItemContent.ProductGridItemDefaults) productGridItemContent).getListItem();
                }
                rowHeightSpec = listItem;
            }
            if (rowHeightSpec != null) {
                return rowHeightSpec;
            }
        }
        return RowHeightSpec.Default.INSTANCE;
    }

    // Uses the grid item's own content if it has one, else the shared fallback when requested.
    public static Function2 createGridRowContent(DoubleTileBannerRow row, DoubleTileBannerGridRowBuilder builder, int index, boolean showFallback) {
        // The index chooses one of the row's items. A non-product item skips straight to the
        // fallback decision.
        Object item = row.getItems().get(index);
        ProductWithClusterName productWithClusterName;
        if (item instanceof ProductWithClusterName) {
            productWithClusterName = (ProductWithClusterName) item;
        } else {
            productWithClusterName = null;
        }
        if (productWithClusterName != null) {
            GridItem2 gridItem = productWithClusterName.getGridItem();
            GridItem2.ProductFopGridItem productFopGridItem;
            if (gridItem instanceof GridItem2.ProductFopGridItem) {
                productFopGridItem = (GridItem2.ProductFopGridItem) gridItem;
            } else {
                productFopGridItem = null;
            }
            Function2 content;
            androidx.compose.runtime.internal.f composableContent;
            // Only a ProductFopGridItem with non-null content yields own content. It is wrapped so
            // that renderGridRowContent invokes it.
            if (productFopGridItem != null && (content = (Function2) productFopGridItem.getContent()) != null) {
                composableContent = androidx.compose.runtime.internal.p.b(1424516318, true,
                        (Function2) (composer, changed) -> renderGridRowContent(content, (r) composer, (Integer) changed));
            } else {
                composableContent = null;
            }
            if (composableContent != null) {
                return composableContent;
            }
        }
        // The placeholder is one shared lambda from DoubleTileBannerRowSingletons. With
        // showFallback false and no own content, null is returned.
        if (showFallback) {
            return DoubleTileBannerRowSingletons.INSTANCE.getDoubleTileBannerRowLambda();
        }
        return null;
    }

    /**
     * Renders one tile. Non-product items and null createItem results render nothing. A product
     * item is built with half the grid spacing and drawn with RenderItem at its index, and both
     * recognised type codes render the same way. Any other code returns null instead of Unit.
     */
    public static Unit buildGridRowItem(Function3 createItem, j0 scope, Object item, int index, r composer, int changed) {
        if (t.j()) {
            t.m(835971757, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.mapper.DoubleTileBannerRowBuilderImpl.buildGridRow.<no name provided>.buildGridRow.<anonymous> (DoubleTileBannerRowBuilderImpl.kt:60)");
        }
        if ((item instanceof ProductWithClusterName ? (ProductWithClusterName) item : null) == null) {
            composer.X(-2080603168);
            composer.R();
        } else {
            composer.X(-2080603167);
            ProductWithClusterName productWithClusterName = (ProductWithClusterName) item;
            // The third argument is half the gridItemSpacing dimension, so a spacing of 16 gives
            // 8.
            ProductGridItemContent productGridItemContent = (ProductGridItemContent) createItem.invoke(productWithClusterName.getGridItem(),
                    productWithClusterName.getAnalyticsProductList(), h.d(h.g(androidx.compose.ui.res.e.b(DimenIds.gridItemSpacing, composer, 0) / 2.0F)));
            if (productGridItemContent == null) {
                composer.X(636157990);
                composer.R();
            } else {
                composer.X(636157991);
                int resolveGridItemType = GridItemViewTypeResolver.resolveGridItemType(productGridItemContent, 0);
                if (resolveGridItemType != 0) {
                    if (resolveGridItemType != 1) {
                        composer.X(473265837);
                        composer.R();
                        si.a();
                        return null;
                    }
                    composer.X(1786555193);
                    // Bits 7 to 9 of changed move down to bits 1 to 3. For example, changed 448
                    // gives (448 >> 6) & 14 = 7 & 14 = 6.
                    productGridItemContent.RenderItem(index, composer, (changed >> 6) & 14);
                    composer.R();
                } else {
                    composer.X(1786398457);
                    productGridItemContent.RenderItem(index, composer, (changed >> 6) & 14);
                    composer.R();
                }
                composer.R();
            }
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards a tile click to the listener through its defaults helper, passing null for the
     * remaining optional argument.
     */
    public static Unit trackBannerEvent$lambda$0(AdvertisementListener advertisementListener, Advertisement advertisementToTrack, String pagePath, String shopCategoryIndex, int position) {
        AdvertisementListener.onBannerClickWithDefaults(advertisementListener, advertisementToTrack, pagePath, shopCategoryIndex, position, null, 16, null);
        return Unit.INSTANCE;
    }

    /**
     * Forwards a tile impression, including the module path, through the listener's defaults
     * helper, with the two remaining optional arguments left null.
     */
    public static Unit trackBannerEventWithLabels$lambda$1(AdvertisementListener advertisementListener, Advertisement advertisementToTrack, String pagePath, String shopCategoryIndex, String modulePath, int position) {
        AdvertisementListener.onBannerImpressionWithDefaults(advertisementListener, advertisementToTrack, pagePath, shopCategoryIndex, modulePath, position, null, null, 96, null);
        return Unit.INSTANCE;
    }

    /**
     * Invokes the tile's own content with zero flags. The first argument of the composer check is
     * false only when the low two bits of changed equal 2 (for example, changed 2 or 6), and that
     * check decides between invoking the content and the N branch.
     */
    public static final Unit renderGridRowContent(Function2 content, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1424516318, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.mapper.DoubleTileBannerRowBuilderImpl.buildGridRow.<no name provided>.buildGridRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DoubleTileBannerRowBuilderImpl.kt:82)");
            }
            content.invoke(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    @Override
    public ProductGridItemContent.ProductGridSingleSpanItem build(int index, int column, Function3 createItem) {
        // Only a row at position 1 sets this flag. Every position is still passed on as is.
        boolean isPositionOne = this.position == 1;
        // This zero-valued spaced arrangement is passed next to the configured horizontal
        // arrangement.
        androidx.compose.foundation.layout.k.f spacedArrangement = androidx.compose.foundation.layout.k.a.r(h.g(0));
        BannerItemFactory bannerItemFactory = this.bannerItemFactory;
        DoubleTileBannerRow doubleTileBannerRow = this.doubleTileBannerRow;
        float spacing = this.spacing;
        androidx.compose.foundation.layout.k.f horizontalArrangement = this.horizontalArrangement;
        // The factory receives five callbacks in a fixed order: tile renderer, content chooser,
        // height resolver, click tracker and impression tracker. Each one captures createItem or
        // this builder's fields.
        return bannerItemFactory.createDoubleTileItem(doubleTileBannerRow, isPositionOne, this.position, spacing, horizontalArrangement, spacedArrangement, this.adPlacement,
                androidx.compose.runtime.internal.p.b(835971757, true,
                        (Function5) (scope, item, itemIndex, composer, changed) -> buildGridRowItem(createItem, (j0) scope, item,
                                (Integer) itemIndex, (r) composer, (Integer) changed)),
                (tileIndex, showFallback) -> createGridRowContent(this.doubleTileBannerRow, this, (Integer) tileIndex, (Boolean) showFallback),
                item -> resolveGridItem(createItem, item),
                (advertisement, pagePath, shopCategoryIndex, slot) -> trackBannerEvent$lambda$0(this.advertisementListener,
                        (Advertisement) advertisement, (String) pagePath, (String) shopCategoryIndex, (Integer) slot),
                (advertisement, pagePath, shopCategoryIndex, modulePath, slot) -> trackBannerEventWithLabels$lambda$1(this.advertisementListener,
                        (Advertisement) advertisement, (String) pagePath, (String) shopCategoryIndex, (String) modulePath, (Integer) slot));
    }
}
