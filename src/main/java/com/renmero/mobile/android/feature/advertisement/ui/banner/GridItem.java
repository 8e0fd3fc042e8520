/*
 * Draws one advertisement tile inside a grid row, choosing how to draw it from the kind of
 * advertisement. RenderItem asks BannerTypeResolver for a type number and branches on it. Recipe
 * and recipe-collection banners get an impression-tracking modifier plus a click callback.
 * Products ad banners are mapped through the builder's AdvertBannerMapper into a BannerViewState,
 * and any other number draws nothing. Each callback ends in one of the static helpers at the
 * bottom, which call AdvertisementListener with the banner and itemIndex. getListItem returns a
 * MaxByOthersInRow spec with the recipe banner height for recipe banners and the default spec for
 * every other kind.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.c;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.ui.list.RowHeightSpec;
import com.renmero.mobile.android.core.ui.list.RowHeightSpec.MaxByOthersInRow;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.utils.AdvertisingBannerContentKt;
import com.renmero.mobile.android.lib.advertisement.ui.banner.recipe.compose.RecipeAdBannerKt;
import com.renmero.mobile.android.lib.advertisement.ui.banner.recipecollection.compose.RecipeCollectionAdBannerKt;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GridItem implements ProductGridItemDefaults {
    public final Advertisement advertisement;
    public final h3 rowScope;
    public final AnalyticsProductList productList;
    public final AdvertisementListener listener;
    /**
     * This is the index given to the factory. Every listener call from this item reports it, never
     * the rowIndex passed to RenderItem.
     */
    public final int itemIndex;
    public final boolean isEnabled;
    /**
     * Held only so the products ad branch can reach the shared mapper through getMapper.
     */
    public final BannerGridItemBuilderImpl builder;
    public final AdPlacement placement;

    public GridItem(
            Advertisement advertisement,
            h3 rowScope,
            AnalyticsProductList analyticsProductList,
            AdvertisementListener advertisementListener,
            int itemIndex,
            boolean enabled,
            BannerGridItemBuilderImpl BannerGridItemBuilderImpl,
            AdPlacement advertPlacement
    ) {
        this.advertisement = advertisement;
        this.rowScope = rowScope;
        this.productList = analyticsProductList;
        this.listener = advertisementListener;
        this.itemIndex = itemIndex;
        this.isEnabled = enabled;
        this.builder = BannerGridItemBuilderImpl;
        this.placement = advertPlacement;
    }

    @Override
    public RowHeightSpec getListItem() {
        Advertisement advertisement = this.advertisement;
        // Only RecipeBanner gets a custom height. Collection and products ad banners fall through
        // to the default.
        if (advertisement instanceof RecipeBanner) {
            return new MaxByOthersInRow(DimenIds.recipeBannerHeight);
        }
        return RowHeightSpec.Default.INSTANCE;
    }

    @Override
    public void RenderItem(int rowIndex, androidx.compose.runtime.r composer, int changed) {
        composer.X(-1531191079);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1531191079, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.banner.BannerGridItemBuilderImpl.createGridItem.<no name provided>.Body (BannerGridItemBuilderImpl.kt:70)");
        }
        // Each case casts advertisement to one concrete type, so the resolver's number must agree
        // with the runtime type or the cast throws ClassCastException. Numbers other than 0, 1 and
        // 2 draw nothing.
        switch (BannerTypeResolver.resolveType(this.advertisement, 0)) {
            case 0:
                composer.X(1134368353);
                androidx.compose.ui.r modifier = a4.h(e3.l(Modifier.Companion, rowScope), 0.0f, 1, null);
                // The impression tag is built from the banner id, so two recipe banners with the
                // same id produce the same tag.
                String tag = "recipe_banner_" + ((RecipeBanner) advertisement).getId();
                // The impression and click lambdas in this branch are rebuilt when productList,
                // listener, advertisement or itemIndex changes.
                boolean invalid = composer.G(productList) | composer.G(listener) | composer.G(advertisement) | composer.changed(itemIndex);
                Object it = composer.E();
                if (invalid || it == Composer.Companion.getEmpty()) {
                    it = (Function1) obj -> onRecipeBannerVisible(productList, listener, advertisement, itemIndex, obj);
                    composer.v(it);
                }
                // Recipe banners pass 1000L and 0.5f to impressionFast, while collection banners
                // pass 0L and 0.01f. The lambda built above is the callback in both.
                androidx.compose.ui.r modifier2 = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(modifier, tag, 1000L, 0.5f, (Function1) it));
                RecipeBanner banner = (RecipeBanner) advertisement;
                boolean invalid2 = composer.G(productList) | composer.G(listener) | composer.G(advertisement) | composer.changed(itemIndex);
                Object it2 = composer.E();
                if (invalid2 || it2 == Composer.Companion.getEmpty()) {
                    it2 = (Function0) () -> onRecipeBannerClick(productList, listener, advertisement, itemIndex);
                    composer.v(it2);
                }
                // Only the recipe branch passes isEnabled to its banner.
                RecipeAdBannerKt.RecipeAdBanner(modifier2, banner, (Function0) it2, isEnabled, composer, RecipeBanner.$stable << 3, 0);
                composer.R();
                break;
            case 1:
                composer.X(1136160122);
                androidx.compose.ui.r modifier3 = a4.h(e3.l(Modifier.Companion, rowScope), 0.0f, 1, null);
                // The collection tag uses the collection id rather than a banner id.
                String tag2 = "recipe_collection_banner_" + ((CollectionBanner) advertisement).getCollectionId();
                boolean invalid3 = composer.G(productList) | composer.G(listener) | composer.G(advertisement) | composer.changed(itemIndex);
                Object it3 = composer.E();
                if (invalid3 || it3 == Composer.Companion.getEmpty()) {
                    it3 = (Function1) obj -> onCollectionBannerVisible(productList, listener, advertisement, itemIndex, obj);
                    composer.v(it3);
                }
                androidx.compose.ui.r modifier4 = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(modifier3, tag2, 0L, 0.01f, (Function1) it3));
                CollectionBanner collectionBanner = (CollectionBanner) advertisement;
                boolean invalid4 = composer.G(productList) | composer.G(listener) | composer.G(advertisement) | composer.changed(itemIndex);
                Object it4 = composer.E();
                if (invalid4 || it4 == Composer.Companion.getEmpty()) {
                    it4 = (Function0) () -> onCollectionBannerClick(productList, listener, advertisement, itemIndex);
                    composer.v(it4);
                }
                // Unlike the recipe branch, no isEnabled value is passed here.
                RecipeCollectionAdBannerKt.RecipeCollectionAdBanner(modifier4, collectionBanner, (Function0) it4, composer, (CollectionBanner.$stable << 3) | 0, 0);
                composer.R();
                break;
            case 2:
                composer.X(1137772153);
                // The mapping uses the banner's images, layout type and analytics info plus this
                // item's placement. The result may be null, which the lines below handle.
                final BannerImageItem model = BannerGridItemBuilderImpl.getMapper(builder).mapBanner(((ProductsAdBanner) advertisement).getImages(), ((ProductsAdBanner) advertisement).getLayoutType(), placement, ((ProductsAdBanner) advertisement).getAnalyticsInfo());
                // Missing mapped values fall back to empty texts and a zero size.
                String imageUrl = model != null ? model.getUrl() : null;
                String imageAltText = model != null ? model.getAltText() : null;
                String imageTrackId = model != null ? model.getTrackId() : null;
                BannerSize imageSize = model != null ? model.getResolution() : null;
                // For a null model this builds an image with url "", track id "", alt text "" and
                // size 0×0. The second constructor argument is null in every case.
                BannerImageItem image = new BannerImageItem(imageUrl == null ? "" : imageUrl, null, imageSize == null ? new BannerSize(0, 0) : imageSize, imageTrackId == null ? "" : imageTrackId, imageAltText == null ? "" : imageAltText);
                // The alt text prefers the mapped model's value and falls back to the banner's own
                // alt text only when the model or its alt text is null. An empty string from the
                // model is kept.
                String bannerAltText = model != null ? model.getAltText() : null;
                if (bannerAltText == null) {
                    bannerAltText = ((ProductsAdBanner) advertisement).getAltText();
                }
                final BannerViewState bannerViewState = new BannerViewState(advertisement, image, bannerAltText);
                androidx.compose.ui.r modifier5 = a4.h(e3.l(Modifier.Companion, rowScope), 0.0f, 1, null);
                boolean enabled = isEnabled;
                // These two callbacks are keyed on listener, advertisement and itemIndex only;
                // productList is not among their inputs.
                boolean invalid5 = composer.G(listener) | composer.G(advertisement) | composer.changed(itemIndex);
                Object it5 = composer.E();
                if (invalid5 || it5 == Composer.Companion.getEmpty()) {
                    // The banner content supplies url, track id and banner name, which are
                    // forwarded to onAdvertBannerImpression in that order.
                    it5 = (Function3) (str, str2, str3) -> onAdvertBannerImpression(listener, advertisement, itemIndex, (String) str, (String) str2, (String) str3);
                    composer.v(it5);
                }
                Function3 onBannerImpression = (Function3) it5;
                boolean invalid6 = composer.G(listener) | composer.G(advertisement) | composer.changed(itemIndex);
                Object it6 = composer.E();
                if (invalid6 || it6 == Composer.Companion.getEmpty()) {
                    // Forwards the url and track id from the banner content; the click report has
                    // no banner name.
                    it6 = (Function2) (obj, obj2) -> onAdvertBannerClick(listener, advertisement, itemIndex, (String) obj, (String) obj2);
                    composer.v(it6);
                }
                // Uses the tag "within_grid_banner", the copied isEnabled value and the row-scoped
                // modifier, with the two lambdas above as its impression and click callbacks.
                AdvertisingBannerContentKt.AdvertisingBannerContentImpl(bannerViewState, "within_grid_banner", enabled, modifier5, onBannerImpression, (Function2) it6, null, null, false, composer, 0x30, 0x1c0);
                composer.R();
                break;
            default:
                // An unrecognised type number still leaves an empty item in the row.
                composer.X(1140173289);
                composer.R();
                break;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.R();
    }

    @Override
    public c getModifier() {
        return c.a_5.h();
    }

    /**
     * Reports the banner and itemIndex, with url, track id and banner name passed as null.
     */
    public static final Unit onRecipeBannerVisible(AnalyticsProductList analyticsProductList, AdvertisementListener listener, Advertisement advertisement, int itemIndex, Object obj) {
        AdvertisementListener.onBannerImpressionWithDefaults(listener, advertisement, null, null, null, itemIndex, null, null, 96, null);
        return Unit.INSTANCE;
    }

    /**
     * Reports a click with the banner and itemIndex, with url and track id passed as null.
     */
    public static final Unit onRecipeBannerClick(AnalyticsProductList analyticsProductList, AdvertisementListener listener, Advertisement advertisement, int itemIndex) {
        AdvertisementListener.onBannerClickWithDefaults(listener, advertisement, null, null, itemIndex, null, 16, null);
        return Unit.INSTANCE;
    }

    /**
     * Makes the same listener call as onRecipeBannerVisible.
     */
    public static final Unit onCollectionBannerVisible(AnalyticsProductList analyticsProductList, AdvertisementListener listener, Advertisement advertisement, int itemIndex, Object obj) {
        AdvertisementListener.onBannerImpressionWithDefaults(listener, advertisement, null, null, null, itemIndex, null, null, 96, null);
        return Unit.INSTANCE;
    }

    /**
     * Makes the same listener call as onRecipeBannerClick.
     */
    public static final Unit onCollectionBannerClick(AnalyticsProductList analyticsProductList, AdvertisementListener listener, Advertisement advertisement, int itemIndex) {
        AdvertisementListener.onBannerClickWithDefaults(listener, advertisement, null, null, itemIndex, null, 16, null);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the url, track id and banner name received from the banner content, together with
     * the banner and itemIndex.
     */
    public static final Unit onAdvertBannerImpression(AdvertisementListener listener, Advertisement advertisement, int itemIndex, String url, String trackId, String bannerName) {
        AdvertisementListener.onBannerImpressionWithDefaults(listener, advertisement, url, trackId, bannerName, itemIndex, null, null, 96, null);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the url and track id; unlike the impression helper, no banner name is reported.
     */
    public static final Unit onAdvertBannerClick(AdvertisementListener listener, Advertisement advertisement, int itemIndex, String url, String trackId) {
        AdvertisementListener.onBannerClickWithDefaults(listener, advertisement, url, trackId, itemIndex, null, 16, null);
        return Unit.INSTANCE;
    }
}
