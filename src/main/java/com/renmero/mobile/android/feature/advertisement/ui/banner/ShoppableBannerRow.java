/*
 * Draws a shoppable banner as a grid item spanning a number of columns chosen by the caller. It
 * stores the advertisement, modifier and two callbacks from createBannerItem. RenderItem passes
 * them, with the banner's own product list, to ShoppableBanner. An advertisement that is not a
 * ShoppableBannerItem renders nothing.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridSingleSpanItem;
import com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable.ShoppableBannerKt;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class ShoppableBannerRow implements ProductGridSingleSpanItem {
    /**
     * Set from the constructor's index argument, which createBannerItem fills with its own index,
     * and returned unchanged as the span count.
     */
    public final int spanCount;
    public final Advertisement advertisement;
    public final Modifier modifier;
    /**
     * Holds the productCardComposable argument, which is passed to ShoppableBanner unchanged.
     */
    public final Function6 onProductTap;
    public final Function3 onBannerAction;

    public ShoppableBannerRow(
            int index,
            Advertisement advertisement,
            Modifier modifier,
            Function6 productCardComposable,
            Function3 onBannerAction
    ) {
        this.spanCount = index;
        this.advertisement = advertisement;
        this.modifier = modifier;
        this.onProductTap = productCardComposable;
        this.onBannerAction = onBannerAction;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public void RenderItem(int index, androidx.compose.runtime.r composer, int changed) {
        composer.X(403775879);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(403775879, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.banner.BannerGridItemBuilderImpl.createShoppableBannerRow.<no name provided>.Body (BannerGridItemBuilderImpl.kt:278)");
        }
        // The advertisement type is checked at render time, so a different advertisement type
        // still produces an item with a span, just an empty one.
        if (advertisement instanceof ShoppableBannerItem) {
            composer.X(-1316067966);
            Modifier modifier = a4.h(this.modifier, 0.0f, 1, null);
            // The product list comes from the banner itself, so the displayed products change only
            // when a different advertisement is stored.
            ShoppableBannerKt.ShoppableBanner(modifier, (ShoppableBannerItem) advertisement, ((ShoppableBannerItem) advertisement).getProducts(), onProductTap, onBannerAction, composer, ShoppableBannerItem.$stable << 3);
            composer.R();
        } else {
            composer.X(-1315657061);
            composer.R();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.R();
    }
}
