/*
 * Supplies in-grid module tiles. create wraps the module item in a CustomItemWithBuilder. Its
 * builder callback asks BannerItemFactory to build the module item and passes a composable that
 * renders each inner product through the grid's createItem function. Half of the horizontal
 * arrangement's value is computed once per build, then used both as the module's padding value and
 * as the spacing passed to createItem.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.t;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem;
import com.renmero.mobile.android.core.ui.productgrid.GridItem2;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertisementItemMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class InGridModuleUIItemBuilderImpl implements AdvertisementItemMapper.IngridModuleTileFactory {
    @Override
    public GridItem2.CustomItemWithBuilder create(final InGridModuleUIItem ingridModuleTileItem, int position, final androidx.compose.foundation.layout.k.f horizontalArrangement, final AnalyticsProductList analyticsProductList, final BannerItemFactory bannerItemFactory, final AdvertisementListener advertisementListener) {
        // The lambda captures the create arguments. Index, column, span and createItem arrive from
        // the grid when it builds the item.
        return new GridItem2.CustomItemWithBuilder(ingridModuleTileItem, position,
                (index, column, span, createItem) -> createInGridItem$lambda$0(horizontalArrangement, bannerItemFactory, ingridModuleTileItem, advertisementListener, analyticsProductList,
                        index, column, span, (Function3) createItem));
    }

    public static final ProductGridItemContent.ProductGridItemDefaults createInGridItem$lambda$0(androidx.compose.foundation.layout.k.f horizontalArrangement, BannerItemFactory bannerItemFactory, InGridModuleUIItem ingridModuleTileItem, AdvertisementListener advertisementListener, final AnalyticsProductList analyticsProductList, int index, int column, int span, final Function3 createItem) {
        // For example, an arrangement value of 16 gives a halfSpacing of 8, shared by the padding
        // and each product tile.
        final float halfSpacing = h.g(horizontalArrangement.a() / 2);
        return bannerItemFactory.createInGridModuleItem(ingridModuleTileItem, column, e3.g(0.0f, halfSpacing, 1, null), advertisementListener, androidx.compose.runtime.internal.p.b(44534188, true,
                (Function5) (modifier, item, itemIndex, composer, changed) -> createInGridItem$lambda$0$0(createItem, analyticsProductList, halfSpacing,
                        (r) modifier, (IngridModuleItem) item, (Integer) itemIndex, (androidx.compose.runtime.r) composer, (Integer) changed)));
    }

    public static final Unit createInGridItem$lambda$0$0(Function3 createItem, AnalyticsProductList analyticsProductList, float halfSpacing, r modifier, IngridModuleItem item, int index, androidx.compose.runtime.r composer, int changed) {
        // Compose change flags for the item and index arguments
        if ((changed & 48) == 0) {
            // Bit 64 selects which comparison checks the item. The result sets 32 or 16, and this
            // happens only when neither bit was already set in changed.
            if ((changed & 64) == 0 ? composer.W(item) : composer.G(item)) {
                changed |= 32;
            } else {
                changed |= 16;
            }
        }
        if ((changed & 384) == 0) {
            // Index flags are added only when the caller left bits 128 and 256 both clear.
            changed |= composer.c(index) ? 256 : 128;
        }
        // The first argument is false only when the bits masked by 1169 equal 1168, for example
        // when changed is exactly 1168. In that case the N branch runs instead of the body.
        if (composer.r((changed & 1169) != 1168, changed & 1)) {
            if (t.j()) {
                t.m(44534188, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.mapper.InGridModuleUIItemBuilderImpl.buildGridItem.<anonymous>.<anonymous> (InGridModuleUIItemBuilderImpl.kt:34)");
            }
            // Only ProductItem entries render. They are wrapped in a ProductFopGridItem with a
            // null second argument, and other module items render nothing.
            if (item instanceof ProductItem) {
                composer.X(-152307339);
                ProductGridItemContent productGridItemContent = (ProductGridItemContent) createItem.invoke(new GridItem2.ProductFopGridItem(item, null), analyticsProductList, h.d(halfSpacing));
                if (productGridItemContent == null) {
                    composer.X(-426560212);
                    composer.R();
                } else {
                    composer.X(-426560211);
                    // Column 0 accepts both content types. Codes 0 and 1 render identically, and
                    // any other code returns null instead of Unit.
                    int resolveGridItemKind = GridItemKindResolver.resolveGridItemKind(productGridItemContent, 0);
                    if (resolveGridItemKind != 0) {
                        if (resolveGridItemKind != 1) {
                            composer.X(-1821155625);
                            composer.R();
                            si.a();
                            return null;
                        } else {
                            composer.X(-621048645);
                            // The index flags set above reach RenderItem here. Flag 256 becomes
                            // (256 >> 6) & 14 = 4, and flag 128 becomes 2.
                            productGridItemContent.RenderItem(index, composer, (changed >> 6) & 14);
                            composer.R();
                        }
                    } else {
                        composer.X(-621193477);
                        productGridItemContent.RenderItem(index, composer, (changed >> 6) & 14);
                        composer.R();
                    }
                    composer.R();
                }
                composer.R();
            } else {
                composer.X(-426142858);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
