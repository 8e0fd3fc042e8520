/*
 * Declares a launch operation that opens product details from an Activity with quantity,
 * sponsorship, editability, campaign, analytics, position, screen configuration and basket-origin
 * inputs. A static helper substitutes default values chosen by a bit mask before delegating to
 * launch.
 */
package com.renmero.mobile.android.lib.product.details.navigation;

import android.app.Activity;

import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration;


public interface ProductDetailsNavigator {
    /**
     * OBJECT exposes the ProductDetailsNavigatorObject singleton, which declares no members.
     */
    ProductDetailsNavigatorObject OBJECT = ProductDetailsNavigatorObject.INSTANCE;

    final class ProductDetailsNavigatorObject {
        public static final ProductDetailsNavigatorObject INSTANCE = new ProductDetailsNavigatorObject();
    }

    void launch(Activity activity, String productId, double quantity, boolean isSponsored, boolean isEditable, PromotedCampaign promotedCampaign, AnalyticsProductListData analyticsProductListData, Integer position, ProductDetailsScreenConfiguration productDetailsScreenConfiguration, boolean isFromBasket);

    // Fills in the default arguments selected by mask before delegating to launch
    static void launchDefaults(ProductDetailsNavigator navigator, Activity activity, String productId, double quantity, boolean isSponsored, boolean isEditable, PromotedCampaign promotedCampaign, AnalyticsProductListData analyticsProductListData, Integer position, ProductDetailsScreenConfiguration productDetailsScreenConfiguration, boolean isFromBasket, int mask, Object obj) {
        if (obj == null) {
            // activity and productId always pass through. The defaults are: bit 4 gives quantity
            // 0.0, 8 gives isSponsored false, 0x10 gives isEditable true, 0x20 a null campaign,
            // 0x40 a new AnalyticsProductListData(null, -1, null) on every call, 0x80 a null
            // position, 0x100 a null configuration, and 0x200 gives isFromBasket false. Example:
            // mask 0x44 replaces only quantity and the analytics data.
            navigator.launch(activity, productId, (mask & 4) != 0 ? 0.0 : quantity, (mask & 8) != 0 ? false : isSponsored,
                    (mask & 0x10) != 0 ? true : isEditable, (mask & 0x20) != 0 ? null : promotedCampaign,
                    (mask & 0x40) != 0 ? new AnalyticsProductListData(null, -1, null) : analyticsProductListData,
                    (mask & 0x80) != 0 ? null : position, (mask & 0x100) != 0 ? null : productDetailsScreenConfiguration,
                    (mask & 0x200) != 0 ? false : isFromBasket);
            return;
        }
        // A non-null obj is rejected with UnsupportedOperationException.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
    }
}
