/*
 * Gives Java callers one static entry point to the ProductCard composable, passing every argument
 * through in order.
 */
package com.renmero.mobile.android.lib.product.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardActions;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import java.util.UUID;

/**
 * The compiled form of the product card as grid cells call it: the card's fourteen arguments, then
 * the composer, the two changed ints and the defaults mask of ProductCard.
 */
public final class ProductCardComposables {
    /**
     * The constructor is private because the class holds only a static method and is never
     * instantiated.
     */
    private ProductCardComposables() {
    }

    /**
     * composer, changed, changed1 and defaults are Compose runtime arguments and go to ProductCard
     * unchanged. Nothing here checks them, so the caller must supply them as the composable
     * expects.
     */
    public static void productCardContent(int productIndex, ProductUIModel productUIModel, Modifier modifier,
            ProductListener listener, AnalyticsProductList analyticsProductList, String sourceLabel,
            CheckoutWalkInfo section, boolean isSelected, String trackingLabel, String gridCampaignId, UUID pageViewId,
            AnalyticsProductListData analyticsData, ProductCardActions buttonsSection,
            ProductCardActions topIconsSection, Composer composer, int changed, int changed1, int defaults) {
        // Only the modifier is altered on the way: it passes through f0.unwrap and is cast back to
        // Modifier. All other arguments keep their order and value.
        ProductCardComposablesKt.ProductCard(productIndex, productUIModel, (Modifier) f0.unwrap(modifier), listener,
                analyticsProductList, sourceLabel, section, isSelected, trackingLabel, gridCampaignId, pageViewId,
                analyticsData, buttonsSection, topIconsSection, composer, changed, changed1, defaults);
    }
}
