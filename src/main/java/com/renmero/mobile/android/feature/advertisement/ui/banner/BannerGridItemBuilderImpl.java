/*
 * Builds grid items for advertisement content in a product grid, as the BannerItemFactory
 * implementation. Each create method wraps its arguments in an item object: GridItem,
 * InGridModuleItem, DoubleTileGridRowItem, ShoppableBannerRow, or, for image-advert in-grid
 * modules, an anonymous item defined here. That item draws itself later when the grid calls its
 * RenderItem. The create methods only construct objects and draw nothing themselves. The one
 * AdvertBannerMapper given to the constructor is shared: GridItem, DoubleTileGridRowItem and the
 * anonymous item read it through the static getMapper accessor while they render.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.c;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridSingleSpanItem;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory;
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerRow;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.imageadvert.InGridModuleImageAdvertKt;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class BannerGridItemBuilderImpl implements BannerItemFactory {
    public static final int $stable = AdvertBannerMapper.$stable;
    /**
     * Items keep a reference to this builder and read the mapper during each render rather than
     * copying it at creation time.
     */
    public final AdvertBannerMapper mapper;

    public BannerGridItemBuilderImpl(AdvertBannerMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public ProductGridItemDefaults createProductTileItem(
            Advertisement advertisement,
            AdPlacement advertPlacement,
            int itemIndex,
            AnalyticsProductList productList,
            boolean isEnabled,
            h3 rowScope,
            AdvertisementListener listener
    ) {
        // GridItem's constructor takes its arguments in a different order from this method's
        // parameters (rowScope second, the builder seventh, placement last), so check positions
        // when changing either signature.
        return new GridItem(
                advertisement,
                rowScope,
                productList,
                listener,
                itemIndex,
                isEnabled,
                this,
                advertPlacement
        );
    }

    @Override
    public ProductGridItemDefaults createInGridModuleItem(
            InGridModuleUIItem item,
            int index,
            h3 rowScope,
            AdvertisementListener listener,
            Function5 content
    ) {
        // Only ImageAdvertBanner data gets the mapped image rendering below. Any other module data
        // goes to InGridModuleItem and is drawn by the caller's content lambda.
        IngridModuleItem innerItem = item.getData();
        if (innerItem instanceof ImageAdvertBanner) {
            return new ProductGridItemDefaults() {
                @Override
                public void RenderItem(int rowIndex, androidx.compose.runtime.r composer, int changed) {
                    composer.X(1098592690);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1098592690, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.banner.BannerGridItemBuilderImpl.createInGridModuleUIItem.<no name provided>.Body (BannerGridItemBuilderImpl.kt:206)");
                    }
                    // The mapping call sits inside RenderItem, so it repeats on every render of
                    // this item rather than once at creation.
                    BannerImageItem model = getMapper(BannerGridItemBuilderImpl.this).toBannerUiModel((ImageAdvertBanner) innerItem);
                    // A null model draws nothing for this item, and neither the impression nor the
                    // click callback is built.
                    if (model == null) {
                        composer.X(524347076);
                        composer.R();
                    } else {
                        composer.X(524347077);
                        // The callbacks use the row index, so they are also rebuilt when it changes.
                        boolean invalid = composer.G(listener) | composer.G(innerItem) | composer.G(model)
                                | ((changed & 0xe ^ 6) > 4 && composer.changed(rowIndex) || (changed & 6) == 4);
                        // A new lambda is built only when one of the inputs above changed or the
                        // composer returns its empty marker; otherwise the object read back from
                        // the composer is reused.
                        Object it = composer.E();
                        if (invalid || it == Composer.Companion.getEmpty()) {
                            // The three lambda arguments are ignored. The report uses the model's
                            // url and track id, the banner's name and id, and the rowIndex
                            // captured from this render.
                            it = (Function3) (str, str2, str3) -> {
                                AdvertisementListener.onBannerImpressionWithDefaults(listener, (Advertisement) innerItem, model.getUrl(), model.getTrackId(), ((ImageAdvertBanner) innerItem).getName(), rowIndex, ((ImageAdvertBanner) innerItem).getId(), null, 64, null);
                                return Unit.INSTANCE;
                            };
                            composer.v(it);
                        }
                        Function3 onProductTap = (Function3) it;
                        // The same inputs are checked again for the second cached callback, so
                        // both callbacks are rebuilt together.
                        boolean invalid2 = composer.G(listener) | composer.G(innerItem) | composer.G(model)
                                | ((changed & 0xe ^ 6) > 4 && composer.changed(rowIndex) || (changed & 6) == 4);
                        Object it2 = composer.E();
                        if (invalid2 || it2 == Composer.Companion.getEmpty()) {
                            // The click report carries the url, track id and rowIndex, but not the
                            // banner name or id that the impression report includes.
                            it2 = (Function2) (obj, obj2) -> {
                                AdvertisementListener.onBannerClickWithDefaults(listener, (Advertisement) innerItem, model.getUrl(), model.getTrackId(), rowIndex, null, 16, null);
                                return Unit.INSTANCE;
                            };
                            composer.v(it2);
                        }
                        // The modifier comes from the rowScope captured at creation, not from
                        // anything passed to RenderItem.
                        InGridModuleImageAdvertKt.InGridModuleImageAdvert((ImageAdvertBanner) innerItem, model, onProductTap, (Function2) it2, a4.h(e3.l(Modifier.Companion, rowScope), 0.0f, 1, null), composer, ImageAdvertBanner.$stable | (BannerImageItem.$stable << 3));
                        composer.R();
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
            };
        }
        // Non-image modules keep the original item, the caller's content lambda and the creation
        // index, which InGridModuleItem later passes to that lambda.
        return new InGridModuleItem(item, content, innerItem, index);
    }

    @Override
    public ProductGridSingleSpanItem createDoubleTileItem(
            DoubleTileBannerRow item,
            boolean isEnabled,
            int index,
            float horizontalPadding,
            k.e horizontalArrangement,
            k.n verticalArrangement,
            AdPlacement advertPlacement,
            Function5 productInsideItem,
            Function2 onBannerTap,
            Function1 onBannerImpression,
            Function4 header,
            Function5 content
    ) {
        // The index argument becomes productAndBannerCount, which sets the item's span count.
        // Callbacks are renamed on the way in: onBannerTap becomes onBannerClick, content becomes
        // bannerContent and productInsideItem becomes productContent.
        return new DoubleTileGridRowItem(
                horizontalPadding,
                this,
                item,
                advertPlacement,
                isEnabled,
                index,
                horizontalArrangement,
                verticalArrangement,
                header,
                content,
                productInsideItem,
                onBannerTap,
                onBannerImpression
        );
    }

    @Override
    public ProductGridSingleSpanItem createBannerItem(
            androidx.compose.ui.r modifier,
            int index,
            Advertisement item,
            Function6 productCardComposable,
            Function3 onBannerClick
    ) {
        // The index given here is stored by ShoppableBannerRow as its span count.
        return new ShoppableBannerRow(index, item, modifier, productCardComposable, onBannerClick);
    }

    /**
     * Gives the item classes and the anonymous item access to the shared mapper held by a builder
     * instance.
     */
    public static final AdvertBannerMapper getMapper(BannerGridItemBuilderImpl bannerGridItemBuilderImpl) {
        return bannerGridItemBuilderImpl.mapper;
    }
}
