/*
 * Opens the recommended-products bottom sheet. A RecommendNavigation route's page id, session id
 * and product list are packed into RecommendedProductsBottomSheetFragmentArgs and bundled. NavSafe
 * then navigates with the recommended-products action on the nav controller found from the route's
 * fragment manager. Any other route is only passed, with a message, to tk.a.
 */
package com.renmero.mobile.android.feature.product.recommend.navigation;

import androidx.navigation.fragment.NavHostFragment;
import app.core.tk;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.product.ProductIds;
import com.renmero.mobile.android.feature.product.recommend.dialog.RecommendedProductsBottomSheetFragmentArgs;
import com.renmero.mobile.android.lib.product.recommend.navigation.RecommendNavigation;

import java.util.UUID;
import javax.inject.Inject;

public final class RecommendedProductsBottomSheetNavigator implements Navigator {
    @Inject
    public RecommendedProductsBottomSheetNavigator() {
    }


    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof RecommendNavigation) {
            RecommendNavigation target = (RecommendNavigation)route;
            UUID sessionId = target.getSessionId();
            PageId pageId = target.getPageId();
            AnalyticsProductList productList = target.getProductList();
            // The arguments go in as page id, session id and product list, unlike the order the
            // getters are read above.
            RecommendedProductsBottomSheetFragmentArgs params =
                new RecommendedProductsBottomSheetFragmentArgs(
                    pageId,
                    sessionId,
                    productList);
            // The same fragment manager feeds both NavHostFragment.findNavController and the navigation call.
            NavSafe.navigateSafelyWithArgs(
                NavHostFragment.findNavController(target.getFragmentManager()),
                target.getFragmentManager(),
                ProductIds.recommendedProductsBottomSheetAction,
                params.toBundle());
        } else {
            // No navigation happens for a route of any other type.
            tk.a("RecommendedProductsBottomSheetNavigator requires RecommendedProductsBottomSheetParams");
        }
    }
}
