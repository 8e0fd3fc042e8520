/*
 * Renders one product card in a grid. render collects the UI model, callbacks, analytics data,
 * checkout walk info, alternative product and grid, section and page ids from the held
 * ProductCellContent. It joins the analytics tags into one string and tags the modifier with the
 * item's grid index. It then passes all of this to ProductCardComposables.productCardContent.
 */
package com.renmero.mobile.android.feature.product.grid.models;

import androidx.compose.runtime.t;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardComposables;
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductCellComposeModel implements ComposeRenderModel {
    public static final int $stable = ProductCellContent.$stable;

    public final ProductCellContent content;

    public ProductCellComposeModel(ProductCellContent productCellContent) {
        this.content = productCellContent;
    }

    /**
     * Returns null when the list is null; an empty list yields an empty string.
     */
    public final String joinList(String separator, List<String> list) {
        String joined = null;
        if (list != null) {
            // There is no prefix or postfix, and limit -1 places no cap, so every element is
            // joined. For example, ["a", "b"] with "|" gives "a|b".
            joined = CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
        }
        return joined;
    }

    @Override
    public void render(r modifier, GridItemMetadata gridItemMetadata, int position, r itemModifier, androidx.compose.runtime.r composer, int changed) {
        composer.X(-1040361654);
        if (t.j()) {
            t.m(-1040361654, changed, -1, "com.renmero.mobile.android.feature.product.grid.models.ProductCellComposeModel.Render (ProductCellComposeModel.kt:23)");
        }
        ProductUIModel uiModel = this.content.getUiModel();
        int index = gridItemMetadata.getIndex();
        ProductListener productCallbacks = this.content.getProductCallbacks();
        AnalyticsProductList analyticsProductList = this.content.getAnalyticsProductList();
        // The separator comes from h.c with ResourceIds.analytics_tags_separator, so the joined
        // tags change with that resource.
        String joinList = joinList(h.c(ResourceIds.analytics_tags_separator, composer, 0), this.content.getAnalyticsTags());
        CheckoutWalkInfo checkoutWalkInfo = this.content.getCheckoutWalkInfo();
        // The card's index and its tag suffix come from gridItemMetadata.getIndex(), not from the
        // position parameter. Index 3 gives the suffix "_3". The tag is applied to modifier, not
        // to itemModifier. The flags passed are CheckoutWalkInfo.$stable shifted left by 18.
        ProductCardComposables.productCardContent(index, uiModel, v6.a(modifier, ProductCardTags.productCardTag$default(ProductCardTags.INSTANCE, null, "_" + gridItemMetadata.getIndex(), 1, null)), productCallbacks, analyticsProductList, joinList, checkoutWalkInfo, this.content.getAlternativeProduct(), this.content.getGridId(), this.content.getSectionId(), this.content.getPageViewId(), null, null, null, composer, CheckoutWalkInfo.$stable << 18, 0, 14336);
        if (t.j()) {
            t.l();
        }
        composer.R();
    }
}
