/*
 * Converts a list of home grid rows into GridItem values. ProductItem rows go to the product grid
 * mapper with freshly built featured-section arguments. Every other row goes to the advertisement
 * mapper, which gets two callbacks: one builds a shoppable-banner carousel and one builds an
 * in-grid product cell. All output is built from the shared HomeGridAssemblyDeps (callbacks,
 * screen name, page view id, quick-add eligibility). The caller's queue is passed through
 * unchanged to the advertisement mapper, and rows that come back null are dropped while input
 * order is kept.
 */
package com.renmero.mobile.android.feature.home.ui.grid;

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.ProductListSection;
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

public final class GridContentMapper {
    /**
     * Zero, so OR-ing it into GridLayoutProcessor.LAYOUT_FLAGS adds no bits.
     */
    public static final int DEFAULT_FLAGS = 0;
    public final AdvertisementGridMapper advertisementMapper;
    public final GridItemMapper productGridMapper;
    public final ProductViewMapper productUiMapper;

    public GridContentMapper(
            AdvertisementGridMapper advertisementMapper,
            GridItemMapper productGridMapper,
            ProductViewMapper productUiMapper) {
        this.advertisementMapper = advertisementMapper;
        this.productGridMapper = productGridMapper;
        this.productUiMapper = productUiMapper;
    }

    public List<GridItem> invoke(List<?> items, Queue itemQueue, HomeGridAssemblyDeps deps) {
        ArrayList<GridItem> gridItems = new ArrayList<>();
        int index = 0;
        for (Object item : items) {
            // The next index is computed first so the position used for this row stays the current
            // one.
            int nextIndex = index + 1;
            // The index can only become negative after int overflow (more than Integer.MAX_VALUE
            // rows), in which case throwIndexOverflow throws instead of handing out a negative
            // position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GridItem gridItem;
            if (item instanceof ProductItem) {
                gridItem = productGridMapper.map((ProductItem) item, buildFeaturedParams(deps));
            } else {
                // A separate local is needed because the lambda below can only capture an
                // effectively final variable, and index changes on every pass.
                int selectionPage = index;
                // The casts in both callbacks are unchecked: they hold only if the advertisement
                // mapper passes a list of ProductItem to the first and an InGridProductArgs to the
                // second.
                Function1 buildShoppableBannerContent =
                        banners -> buildShoppableBanner((List<ProductItem>) banners, deps);
                Function1 buildProductContent =
                        params -> buildAdvertisementItem((InGridProductArgs) params, selectionPage, deps);
                // itemQueue is the same instance that GridLayoutProcessor later hands to the
                // sequencer, so anything the advertisement mapper does with it is visible there.
                gridItem = advertisementMapper.toGridItem(
                        item,
                        deps.getFavoritesCallbacks(),
                        deps.getBannerLocation(),
                        itemQueue,
                        deps.getOnSectionImpression(),
                        buildShoppableBannerContent,
                        buildProductContent);
            }
            // Rows the advertisement mapper cannot map are skipped.
            if (gridItem != null) {
                gridItems.add(gridItem);
            }
            index = nextIndex;
        }
        return gridItems;
    }

    /**
     * Maps the single product in args to a UI model using the quick-add eligibility from deps. It
     * then wraps that model in a cell tagged with the IN_GRID_MODULE list section, the page view
     * id, the track id and the module id.
     */
    public final GridContent buildAdvertisementItem(
            InGridProductArgs args,
            int selectionPage,
            HomeGridAssemblyDeps deps) {
        ProductUIModel uiModel = ProductViewMapper.map$default(
                productUiMapper, args.getProduct(), deps.isEligibleForQuickAdd(),
                false, null, false, false, null, 124, null);

        String moduleTitle = args.getModuleTitle();
        // A missing module title gives a null list, not an empty one; a title such as "Deals"
        // becomes a one-element list.
        List<String> sectionTitles = moduleTitle != null ? CollectionsKt.listOf(moduleTitle) : null;

        return new ProductCellContent(
                uiModel,
                deps.getProductCallbacks(),
                new AnalyticsProductListBase.Sectioned(deps.getScreenName(), ProductListSection.IN_GRID_MODULE),
                sectionTitles,
                null,
                false,
                deps.getPageViewId(),
                args.getTrackId(),
                args.getModuleId(),
                false,
                512,
                null);
    }

    /**
     * Builds new arguments on each call, so every product row gets its own instance tagged with
     * the FEATURED section.
     */
    public final ProductCellArgs buildFeaturedParams(HomeGridAssemblyDeps deps) {
        return new ProductCellArgs(
                deps.isEligibleForQuickAdd(),
                new AnalyticsProductListBase.Sectioned(deps.getScreenName(), ProductListSection.FEATURED),
                deps.getProductCallbacks(),
                deps.getPageViewId(),
                null,
                null,
                false,
                null,
                128,
                null);
    }

    /**
     * Maps each banner product to a UI model, in input order, and returns one carousel tagged with
     * the SHOPPABLE_BANNER section. An empty list gives a carousel with no products.
     */
    public final GridContent buildShoppableBanner(List<ProductItem> banners, HomeGridAssemblyDeps deps) {
        // Presizes the list to the number of banners, since every banner yields exactly one model.
        ArrayList<ProductUIModel> products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banners, 10));
        for (ProductItem banner : banners) {
            products.add(ProductViewMapper.map$default(
                    productUiMapper, banner, deps.isEligibleForQuickAdd(),
                    false, null, false, false, null, 124, null));
        }
        return new ProductCarouselContent(
                null,
                products,
                deps.getPageViewId(),
                deps.getProductCallbacks(),
                null,
                new AnalyticsProductListBase.Sectioned(deps.getScreenName(), ProductListSection.SHOPPABLE_BANNER),
                null,
                80,
                null);
    }
}
