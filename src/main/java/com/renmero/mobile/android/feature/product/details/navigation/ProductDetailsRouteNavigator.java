package com.renmero.mobile.android.feature.product.details.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigator;

public final class ProductDetailsRouteNavigator implements Navigator {
    public final ProductDetailsNavigator productDetailsNavigator;

    public ProductDetailsRouteNavigator(ProductDetailsNavigator productDetailsNavigator) {
        this.productDetailsNavigator = productDetailsNavigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        // Only ProductDetailsNavigation routes are launched. Any other route goes to tk.a with the
        // message below.
        if (route instanceof ProductDetailsNavigation) {
            // forceInApp is passed as false, which leaves the navigator to choose between an
            // in-app screen and a separate activity.
            ProductDetailsNavigator.launch$default(this.productDetailsNavigator, ((ProductDetailsNavigation) route).getActivity(), ((ProductDetailsNavigation) route).getProductId(), ((ProductDetailsNavigation) route).getPrice(), ((ProductDetailsNavigation) route).isAvailable(), ((ProductDetailsNavigation) route).isInTrolley(), ((ProductDetailsNavigation) route).getPromotedCampaign(), ((ProductDetailsNavigation) route).getAnalyticsProductList(), ((ProductDetailsNavigation) route).getPosition(), ((ProductDetailsNavigation) route).getScreenConfiguration(), false, 512, null);
        } else {
            tk.a("This navigator requires ProductDetailParams");
        }
    }
}
