/*
 * Routes a banner tap to product details. navigate accepts only
 * BannerToProductDetailsNavigationParams and calls ProductDetailsNavigator.launchDefaults with the
 * injected navigator, the route's activity and retailer product id, and fixed values for the rest.
 */
package com.renmero.mobile.android.feature.advertisement.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.advertisement.ui.navigation.BannerToProductDetailsNavigationParams;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigator;
import javax.inject.Inject;

public final class BannerToProductDetailsNavigator implements Navigator {
    /**
     * Set once by injection; the constructor rejects null.
     */
    public final ProductDetailsNavigator productDetailsNavigator;

    @Inject
    public BannerToProductDetailsNavigator(ProductDetailsNavigator productDetailsNavigator) {
        productDetailsNavigator.getClass();
        this.productDetailsNavigator = productDetailsNavigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        // A null route throws NullPointerException before the type check.
        route.getClass();
        if (route instanceof BannerToProductDetailsNavigationParams) {
            BannerToProductDetailsNavigationParams params = (BannerToProductDetailsNavigationParams) route;
            ProductDetailsNavigator.launchDefaults(this.productDetailsNavigator, params.getActivity(), params.getRetailerProductId(), 0.0d, false, false, null, null, null, null, false,
                    1020, null);
            return;
        }
        // Any other route type reaches tk.a with this message instead of navigating.
        tk.a("This navigator requires BannerToProductDetailsNavigationParams");
    }
}
