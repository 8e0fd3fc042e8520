/*
 * Renders a product ad banner by handing the content's prepared BannerViewState, together with its
 * impression and click callbacks, to AdvertisingBannerContentImpl under the tag
 * "product_ad_banner". Nothing is cached in the composer here, so each recomposition passes the
 * content's current values.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models;

import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.lib.advertisement.grid.content.ProductAdBannerContent;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.utils.AdvertisingBannerContentKt;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

public final class ProductAdBannerComposeModel implements ComposeRenderModel {

    public static final int contentTypeId = ProductAdBannerContent.$stable;

    public final ProductAdBannerContent content;

    public ProductAdBannerComposeModel(ProductAdBannerContent content) {
        this.content = content;
    }

    @Override // com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel
    public void render(r modifier, GridItemMetadata metadata, int i, r contentModifier, androidx.compose.runtime.r composer, int changed) {
        composer.X(-592653434);
        if (t.j()) {
            t.m(-592653434, changed, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.ProductAdBannerComposeModel.Render (ProductAdBannerComposeModel.kt:19)");
        }
        // The third argument is true only when i equals 1. The flags move bits 1 to 3 of changed
        // up to bits 10 to 12 and add 48. For example, with changed = 6: 6 << 9 = 3072, 3072 &
        // 7168 = 3072, and 3072 | 48 = 3120.
        AdvertisingBannerContentKt.AdvertisingBannerContentImpl(this.content.getBannerViewState(), "product_ad_banner", i == 1, modifier, this.content.getOnImpression(), this.content.getOnClick(), null, null, false, composer, (changed << 9) & 7168 | 48, 448);
        if (t.j()) {
            t.l();
        }
        composer.R();
    }
}
