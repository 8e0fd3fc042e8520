/*
 * Converts the merged favorites list into GridItems. A ProductItem becomes a product cell through
 * GridItemMapper. Any other element goes to AdvertisementGridMapper together with two callbacks:
 * one turns shoppable-banner products into a carousel, the other turns in-grid product args into a
 * single cell. Each path tags analytics with its own section: OTHER, SHOPPABLE_BANNER or
 * IN_GRID_MODULE. Per-screen data such as callbacks, screen name, page view id and quick-add
 * eligibility comes from the FavoritesGridAssemblyDeps passed into each call.
 */
package com.renmero.mobile.android.feature.favorites.grid;

import androidx.compose.foundation.layout.PaddingValues;

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.ScreenSection;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.core.grid.model.GridItem;
import com.renmero.mobile.android.lib.advertisement.grid.mapper.AdvertisementGridMapper;
import com.renmero.mobile.android.lib.advertisement.grid.mapper.InGridProductArgs;
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent;
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent;
import com.renmero.mobile.android.lib.product.grid.mapper.GridItemMapper;
import com.renmero.mobile.android.lib.product.grid.mapper.ProductCellArgs;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import javax.inject.Inject;

public final class FavoritesGridMapper {
    public static final int $stable;
    public final AdvertisementGridMapper advertisementMapper;
    public final GridItemMapper productMapper;
    public final ProductViewMapper productUiMapper;

    static {
        $stable = 0;
    }

    @Inject
    public FavoritesGridMapper(final AdvertisementGridMapper advertisementMapper, final GridItemMapper productMapper, final ProductViewMapper productUiMapper) {
        super();
        this.advertisementMapper = advertisementMapper;
        this.productMapper = productMapper;
        this.productUiMapper = productUiMapper;
    }

    /**
     * Static bridge used by the banner callback in buildItems; it only reorders the arguments for
     * buildShoppableBanner.
     */
    public static final GridContent toShoppableBanner(final FavoritesGridMapper mapper, final FavoritesGridAssemblyDeps favoritesGridAssemblyDeps, final List products) {
        return mapper.buildShoppableBanner(products, favoritesGridAssemblyDeps);
    }

    /**
     * Static bridge used by the in-grid callback; it carries the element's input position that was
     * captured when the lambda was created.
     */
    public static final GridContent toAdvertisementItem(final FavoritesGridMapper mapper, final int index, final FavoritesGridAssemblyDeps favoritesGridAssemblyDeps, final InGridProductArgs inGridProductArgs) {
        return mapper.buildAdvertisementItem(inGridProductArgs, index, favoritesGridAssemblyDeps);
    }

    /**
     * Keeps input order, but the output can be shorter because null results are dropped, and index
     * counts input positions. For example, given [product, ad mapped to null, ad with in-grid
     * product], two items are returned and the in-grid product is built with index 2.
     */
    public List buildItems(final List list, final Queue queue, final FavoritesGridAssemblyDeps favoritesGridAssemblyDeps) {
        final ArrayList items = new ArrayList<>();
        int index = 0;
        for (final Object element : (Iterable) list) {
            final int nextIndex = index + 1;
            // Guards the int counter: after Integer.MAX_VALUE elements it wraps negative, and this
            // throws instead of passing a bad index on.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final GridItem gridItem;
            if (element instanceof ProductItem) {
                // Fresh cell args are built per product from the same deps, so every product on
                // one call gets identical settings.
                gridItem = this.productMapper.map((ProductItem)element, this.buildGridParams(favoritesGridAssemblyDeps));
            }
            else {
                // Elements that are not products are resolved by the advertisement mapper
                final FavoritesGridMapper mapper = this;
                // A final copy is needed so the lambda captures this element's position and not
                // the loop variable, which changes on each pass.
                final int elementIndex = index;
                final Function1 onShoppableBanner = products -> toShoppableBanner(mapper, favoritesGridAssemblyDeps, (List)products);
                final Function1 onInGridProduct = args -> toAdvertisementItem(mapper, elementIndex, favoritesGridAssemblyDeps, (InGridProductArgs)args);
                gridItem = this.advertisementMapper.toGridItem(element, favoritesGridAssemblyDeps.getFavoritesCallbacks(), favoritesGridAssemblyDeps.getBannerLocation(), queue, favoritesGridAssemblyDeps.getOnSectionImpression(), onShoppableBanner, onInGridProduct);
            }
            // A null result means no grid item was produced for the element, and the element is
            // skipped.
            if (gridItem != null) {
                items.add(gridItem);
            }
            index = nextIndex;
        }
        return items;
    }

    /**
     * Builds one product cell for a product placed inside the grid by an advertisement module. A
     * present module title becomes a one-element list, otherwise null. The page view id, track id
     * and module id are passed straight into the cell.
     */
    public final GridContent buildAdvertisementItem(final InGridProductArgs inGridProductArgs, final int index, final FavoritesGridAssemblyDeps favoritesGridAssemblyDeps) {
        final String moduleTitle = inGridProductArgs.getModuleTitle();
        return new ProductCellContent(ProductViewMapper.map$default(this.productUiMapper, inGridProductArgs.getProduct(), favoritesGridAssemblyDeps.isEligibleForQuickAdd(), false, null, false, false, null, 124, null), favoritesGridAssemblyDeps.getProductCallbacks(), new AnalyticsProductListBase.Sectioned(favoritesGridAssemblyDeps.getScreenName(), ScreenSection.IN_GRID_MODULE), (moduleTitle != null) ? CollectionsKt.listOf(moduleTitle) : null, null, false, favoritesGridAssemblyDeps.getPageViewId(), inGridProductArgs.getTrackId(), inGridProductArgs.getModuleId(), false);
    }

    /**
     * Common arguments for ordinary favorites products: quick-add eligibility, the OTHER section
     * under the screen name, the product callbacks and the page view id, with the remaining slots
     * null or false.
     */
    public final ProductCellArgs buildGridParams(final FavoritesGridAssemblyDeps favoritesGridAssemblyDeps) {
        return new ProductCellArgs(favoritesGridAssemblyDeps.isEligibleForQuickAdd(), new AnalyticsProductListBase.Sectioned(favoritesGridAssemblyDeps.getScreenName(), ScreenSection.OTHER), favoritesGridAssemblyDeps.getProductCallbacks(), favoritesGridAssemblyDeps.getPageViewId(), null, null, false, null);
    }

    /**
     * Every element must be a ProductItem, since each one is cast and a ClassCastException stops
     * the whole banner. UI models keep the list's order and are wrapped in a carousel with zero
     * padding under the SHOPPABLE_BANNER section. An empty list yields an empty carousel.
     */
    public final GridContent buildShoppableBanner(final List list, final FavoritesGridAssemblyDeps favoritesGridAssemblyDeps) {
        final Iterable iterable = list;
        final ArrayList uiModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (final Object item : iterable) {
            final ProductItem product = (ProductItem)item;
            final ProductUIModel productUIModel = ProductViewMapper.map$default(this.productUiMapper, product, favoritesGridAssemblyDeps.isEligibleForQuickAdd(), false, null, false, false, null, 124, null);
            uiModels.add(productUIModel);
        }
        return new ProductCarouselContent(null, uiModels, favoritesGridAssemblyDeps.getPageViewId(), favoritesGridAssemblyDeps.getProductCallbacks(), PaddingValues.Companion.getZero(), new AnalyticsProductListBase.Sectioned(favoritesGridAssemblyDeps.getScreenName(), ScreenSection.SHOPPABLE_BANNER), null);
    }
}
