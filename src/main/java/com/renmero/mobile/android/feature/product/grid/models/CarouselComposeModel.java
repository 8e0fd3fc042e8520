package com.renmero.mobile.android.feature.product.grid.models;

import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.feature.product.carousel.ProductCardsCarousel;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent;

public final class CarouselComposeModel implements ComposeRenderModel {
    public static final int $stable = ProductCarouselContent.$stable;

    public final ProductCarouselContent content;

    public CarouselComposeModel(ProductCarouselContent productCarouselContent) {
        this.content = productCarouselContent;
    }

    /**
     * Renders the carousel from the held content. It is itemModifier, not modifier, that reaches
     * the carousel.
     */
    @Override
    public void render(r modifier, GridItemMetadata gridItemMetadata, int position, r itemModifier, androidx.compose.runtime.r composer, int changed) {
        composer.X(1928948686);
        if (t.j()) {
            t.m(1928948686, changed, -1, "com.renmero.mobile.android.feature.product.grid.models.ProductCarouselComposeModel.Render (ProductCarouselComposeModel.kt:19)");
        }
        // changed & 7168 keeps bits 10 to 12, the flags for the fourth parameter, itemModifier.
        // They are passed on because itemModifier is also the carousel's fourth argument.
        ProductCardsCarousel.showProductCardsCarousel(this.content.getTitle6(), this.content.getProductUIModels(), this.content.getProductCallbacks(), itemModifier, this.content.getAnalyticsProductList(), this.content.getPageViewId(), this.content.getContentPadding(), false, null, null, null, this.content.getStartDecoration(), composer, changed & 7168, 0, 1920);
        if (t.j()) {
            t.l();
        }
        composer.R();
    }
}
