package com.renmero.mobile.android.feature.product.details.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigator;
import javax.inject.Inject;

public final class ProductDetailsRouteNavigator implements Navigator {
    public final ProductDetailsNavigator productDetailsNavigator;

    @Inject
    public ProductDetailsRouteNavigator(ProductDetailsNavigator productDetailsNavigator) {
        this.productDetailsNavigator = productDetailsNavigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        // Only ProductDetailsNavigation routes are launched. Any other route goes to tk.a with the
        // message below.
        if (route instanceof ProductDetailsNavigation) {
            // forceInApp is passed as false, which leaves the navigator to choose between an
            // in-app screen and a separate activity. The route's values go over in the order the
            // route holds them.
            ProductDetailsNavigator.launchDefaults(this.productDetailsNavigator, ((ProductDetailsNavigation) route).getActivity(), ((ProductDetailsNavigation) route).getProductId(), ((ProductDetailsNavigation) route).getPosition(), ((ProductDetailsNavigation) route).isExpanded(), ((ProductDetailsNavigation) route).getShowHeader(), ((ProductDetailsNavigation) route).getRetailerProduct(), ((ProductDetailsNavigation) route).getAnalyticsEvent(), ((ProductDetailsNavigation) route).getQuantity(), ((ProductDetailsNavigation) route).getProductModel(), false, 512, null);
        } else {
            tk.a("This navigator requires ProductDetailParams");
        }
    }
}
