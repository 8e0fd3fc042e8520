/*
 * Calls BannerGridItemTypes.typeIndexOf from index 0, so the first matching case in that order
 * decides an item's layout. Placeholders become spaces; recipe, collection and products banners
 * become single cells; double tiles become rows on the caller's queue; shoppable banners become
 * indexed rows with their own queue; in-grid modules go to InGridModuleGridMapper. Each content
 * object receives lambdas that call the static on... helpers, which forward to
 * AdvertisementListener's default-argument methods and return Unit to fit Kotlin function types.
 * Products banners resolve their image through AdvertBannerMapper once, when the grid item is
 * built.
 */
package com.renmero.mobile.android.feature.advertisement.grid;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.grid.engine.GridItemQueue;
import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.core.grid.model.GridDecoration;
import com.renmero.mobile.android.core.grid.model.GridItem;
import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.core.grid.model.RowHeight;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;
import com.renmero.mobile.android.lib.advertisement.grid.content.DoubleTilePreLayoutContent;
import com.renmero.mobile.android.lib.advertisement.grid.content.ProductAdBannerContent;
import com.renmero.mobile.android.lib.advertisement.grid.content.RecipeBannerContent;
import com.renmero.mobile.android.lib.advertisement.grid.content.RecipeCollectionBannerContent;
import com.renmero.mobile.android.lib.advertisement.grid.content.ShoppableBannerContent;
import com.renmero.mobile.android.lib.advertisement.grid.mapper.AdvertisementGridMapper;
import com.renmero.mobile.android.lib.advertisement.grid.mapper.InGridModuleGridMapper;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBanner;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerSize;

import java.util.Queue;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Turns advertisement items into grid items and wires each banner's impression and click callbacks
 * to the AdvertisementListener.
 */
public final class BannerGridSpecMapper implements AdvertisementGridMapper {
    public static final int typeCount = AdvertBannerMapper.$stable;
    /**
     * Picks the BannerImageItem for a products banner from its images, layout type, placement and
     * analytics info; the result may be null.
     */
    public final AdvertBannerMapper advertBannerMapper;
    /**
     * Handles the in-grid module case in full, including its callback.
     */
    public final InGridModuleGridMapper inGridModuleGridMapper;

    @Inject
    public BannerGridSpecMapper(AdvertBannerMapper advertBannerMapper, InGridModuleGridMapper inGridModuleGridMapper) {
        this.advertBannerMapper = advertBannerMapper;
        this.inGridModuleGridMapper = inGridModuleGridMapper;
    }

    /**
     * Collection and recipe clicks report no extra strings, only the banner and its own position.
     */
    public static Unit onCollectionBannerClick(AdvertisementListener listener, CollectionBanner banner) {
        AdvertisementListener.onBannerClickWithDefaults(listener, banner, null, null, banner.getPosition(), null, 16, null);
        return Unit.INSTANCE;
    }

    public static Unit onRecipeBannerClick(AdvertisementListener listener, RecipeBanner banner) {
        AdvertisementListener.onBannerClickWithDefaults(listener, banner, null, null, banner.getPosition(), null, 16, null);
        return Unit.INSTANCE;
    }

    /**
     * Shoppable banners take no cells beside them, whatever the span count.
     */
    public static int shoppableRowOffset(int spanCount) {
        return 0;
    }

    /**
     * Collection and recipe impressions carry no extra strings, only the banner's own position.
     */
    public static Unit onCollectionBannerImpression(AdvertisementListener listener, CollectionBanner banner) {
        AdvertisementListener.onBannerImpressionWithDefaults(listener, banner, null, null, null, banner.getPosition(), null, null, 96,
                null);
        return Unit.INSTANCE;
    }

    /**
     * Forwards both strings from the content's click callback together with the banner's own
     * position.
     */
    public static Unit onProductsBannerClick(AdvertisementListener listener, ProductsAdBanner banner, String first,
            String second) {
        AdvertisementListener.onBannerClickWithDefaults(listener, banner, first, second, banner.getPosition(), null, 16, null);
        return Unit.INSTANCE;
    }

    /**
     * Reports the wrapped ProductsAdBanner rather than the DoubleTileBanner, always at position 0.
     */
    public static Unit onDoubleTileImpression(AdvertisementListener listener, DoubleTileBanner doubleTile, String first,
            String second, String third) {
        AdvertisementListener.onBannerImpressionWithDefaults(listener, doubleTile.getBanner(), first, second, third, 0, null, null, 96,
                null);
        return Unit.INSTANCE;
    }

    // The first value reported by the impression callback is not forwarded; the image url is sent in its place.
    public static Unit onProductsBannerImpression(AdvertisementListener listener, ProductsAdBanner banner, String imageUrl,
            String first, String second, String third) {
        AdvertisementListener.onBannerImpressionWithDefaults(listener, banner, imageUrl, second, third, banner.getPosition(), null,
                null, 96, null);
        return Unit.INSTANCE;
    }

    /**
     * Like the double-tile impression, the click reports the wrapped banner at position 0.
     */
    public static Unit onDoubleTileClick(AdvertisementListener listener, DoubleTileBanner doubleTile, String first,
            String second) {
        AdvertisementListener.onBannerClickWithDefaults(listener, doubleTile.getBanner(), first, second, 0, null, 16, null);
        return Unit.INSTANCE;
    }

    /**
     * Takes its position from the content callback instead of reading it from the banner.
     */
    public static Unit onShoppableBannerImpression(AdvertisementListener listener, ShoppableBannerItem banner,
            String first, String second, String third, int position) {
        AdvertisementListener.onBannerImpressionWithDefaults(listener, banner, first, second, third, position, null, null, 96, null);
        return Unit.INSTANCE;
    }

    /**
     * The cells taken beside a double tile: span count 2 gives 2, 3 gives 4.
     */
    public static int doubleTileRowOffset(int spanCount) {
        // A span count of 1 gives 0, so a single-column grid places nothing beside the tile.
        return (spanCount - 1) * 2;
    }

    /**
     * Same shape as the collection impression: no strings, and the banner's own position.
     */
    public static Unit onRecipeBannerImpression(AdvertisementListener listener, RecipeBanner banner) {
        AdvertisementListener.onBannerImpressionWithDefaults(listener, banner, null, null, null, banner.getPosition(), null, null, 96,
                null);
        return Unit.INSTANCE;
    }

    /**
     * Builds one grid item per advertisement. Only product-banner and double-tile items use
     * displayInfo, only double tiles use queue, and each of the three functions serves only its
     * own item type.
     */
    @Override
    public GridItem toGridItem(Object item, AdvertisementListener listener, AdPlacement displayInfo,
            Queue queue, Function2 doubleTileCallback, Function1 productsToContent, Function1 inGridModuleCallback) {
        // The case values below must match BannerGridItemTypes' indices; for example, a
        // RecipeBanner yields 1 and is cast to RecipeBanner.
        switch (BannerGridItemTypes.typeIndexOf(item, 0)) {
            case 0:
                // The key depends on the placeholder instance, not its contents, so equal
                // placeholders usually get different keys; identity hashes are not guaranteed
                // unique.
                return new GridItem.Space("space_" + System.identityHashCode(item));
            case 1:
                return mapRecipeBanner((RecipeBanner) item, listener);
            case 2:
                return mapCollectionBanner((CollectionBanner) item, listener);
            case 3:
                return mapProductsBannerItem((ProductsAdBanner) item, displayInfo, listener);
            case 4:
                return mapShoppableBanner((ShoppableBannerItem) item, listener, productsToContent);
            case 5:
                return mapDoubleTile((DoubleTileBanner) item, queue, listener, displayInfo, doubleTileCallback);
            case 6:
                return inGridModuleGridMapper.toGridItem((InGridModuleUIItem) item, listener, inGridModuleCallback);
            default:
                {
                    // Any other type is logged as an error and yields null, so callers must cope
                    // with a missing grid item.
                    String name = item.getClass().getName();
                    Timber.Forest.e("Unsupported type for BannerGridSpecItemMapperImpl: ".concat(name));
                    return null;
                }
        }
    }

    // Returns the banner view state together with the chosen image url.
    public final Pair mapProductsBanner(ProductsAdBanner banner, AdPlacement displayInfo) {
        // The chosen image may be null; every field below then falls back to an empty string or a
        // 0 by 0 size.
        BannerImageItem image = advertBannerMapper.mapBanner(banner.getImages(), banner.getLayoutType(), displayInfo,
                banner.getAnalyticsInfo());
        String trackId = null;
        String url;
        if (image != null) {
            url = image.getUrl();
        } else {
            url = null;
        }
        if (url == null) {
            url = "";
        }
        String altText;
        if (image != null) {
            altText = image.getAltText();
        } else {
            altText = null;
        }
        String imageAltText = altText == null ? "" : altText;
        if (image != null) {
            trackId = image.getTrackId();
        }
        String imageTrackId = trackId == null ? "" : trackId;
        BannerSize size;
        if (image == null || (size = image.getResolution()) == null) {
            size = new BannerSize(0, 0);
        }
        // The second image argument is always null here.
        BannerImageItem bannerImage = new BannerImageItem(url, null, size, imageTrackId, imageAltText);
        String contentDescription;
        // Only a null image alt text falls back to the banner's alt text; an empty image alt text
        // is kept as is.
        if (image == null || (contentDescription = image.getAltText()) == null) {
            contentDescription = banner.getAltText();
        }
        // Example: with no image chosen, the state holds url "", size 0 by 0 and the banner's alt
        // text, and the pair's second value is "".
        return TuplesKt.to(new BannerViewState(banner, bannerImage, contentDescription), url);
    }

    public final GridItem mapCollectionBanner(CollectionBanner banner, AdvertisementListener listener) {
        // Collection banners get their row's minimum height from DimenIds.collectionBannerHeight,
        // while products and recipe banners keep the default metadata.
        RecipeCollectionBannerContent content = new RecipeCollectionBannerContent(banner,
                () -> onCollectionBannerImpression(listener, banner), () -> onCollectionBannerClick(listener, banner));
        return new GridItem.Cell(content, new GridDecoration(),
                new GridItemMetadata(-1, new RowHeight.MaxByRow(Integer.valueOf(DimenIds.collectionBannerHeight)), 1,
                null, SetsKt.emptySet()));
    }

    public final GridItem mapDoubleTile(DoubleTileBanner doubleTile, Queue queue, AdvertisementListener listener,
            AdPlacement displayInfo, Function2 doubleTileCallback) {
        // The content works on the wrapped ProductsAdBanner plus the tile's alignment, and
        // doubleTileCallback is handed through untouched.
        ProductsAdBanner banner = doubleTile.getBanner();
        Alignment alignment = doubleTile.getAlignment();
        // The lambdas cast the callbacks' untyped arguments to String before forwarding them.
        DoubleTilePreLayoutContent content = new DoubleTilePreLayoutContent(banner, alignment, displayInfo,
                (first, second, third) -> onDoubleTileImpression(listener, doubleTile, (String) first, (String) second,
                        (String) third),
                (first, second) -> onDoubleTileClick(listener, doubleTile, (String) first, (String) second),
                doubleTileCallback);
        // A row on the caller's shared queue, taking doubleTileRowOffset(spanCount) cells beside the
        // tile; the tile itself counts no items.
        return new GridItem.Row(content, queue, BannerGridSpecMapper::doubleTileRowOffset, new GridDecoration(),
                new GridItemMetadata(-1, RowHeight.WrapContent.INSTANCE, 0, null, SetsKt.emptySet()));
    }

    public final GridItem mapProductsBannerItem(ProductsAdBanner banner, AdPlacement displayInfo,
            AdvertisementListener listener) {
        // The image url is chosen once here from displayInfo, and impressions keep reporting that url
        // even if the placement changes later.
        Pair pair = mapProductsBanner(banner, displayInfo);
        BannerViewState viewState = (BannerViewState) pair.component1();
        String imageUrl = (String) pair.component2();
        // The impression lambda captures imageUrl from this call and sends it ahead of the
        // callback's second and third values.
        ProductAdBannerContent content = new ProductAdBannerContent(banner, viewState,
                (first, second, third) -> onProductsBannerImpression(listener, banner, imageUrl, (String) first,
                        (String) second, (String) third),
                (first, second) -> onProductsBannerClick(listener, banner, (String) first, (String) second));
        // Default metadata, the same as the recipe banner cell.
        return new GridItem.Cell(content, new GridDecoration(), new GridItemMetadata());
    }

    public final GridItem mapRecipeBanner(RecipeBanner banner, AdvertisementListener listener) {
        // Recipe banners pass no strings to either callback, only the banner itself.
        RecipeBannerContent content = new RecipeBannerContent(banner, () -> onRecipeBannerImpression(listener, banner),
                () -> onRecipeBannerClick(listener, banner));
        return new GridItem.Cell(content, new GridDecoration(), new GridItemMetadata());
    }

    public final GridItem mapShoppableBanner(ShoppableBannerItem banner, AdvertisementListener listener,
            Function1 productsToContent) {
        // The caller's function must return a GridContent for the banner's products, or this cast
        // fails.
        GridContent productsContent = (GridContent) productsToContent.invoke(banner.getProducts());
        // The impression lambda receives the position as a boxed Integer and passes it on unboxed.
        ShoppableBannerContent content = new ShoppableBannerContent(banner, productsContent,
                (first, second, third, position) -> onShoppableBannerImpression(listener, banner, (String) first,
                        (String) second, (String) third, (Integer) position));
        // The banner's position is treated as 1-based: position 3 gives row index 2, and the
        // position must be set because it is unboxed. Each shoppable banner gets a fresh
        // GridItemQueue rather than the caller's shared one, and shoppableRowOffset places no
        // cells beside it.
        return new GridItem.IndexedRow(content, banner.getPosition().intValue() - 1, new GridItemQueue(),
                BannerGridSpecMapper::shoppableRowOffset, new GridDecoration(), new GridItemMetadata());
    }
}
