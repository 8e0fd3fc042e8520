/*
 * Shows product details as a bottom sheet: invoke builds ProductDetailsBottomSheetFragment from
 * the origin pair and the navigation's fields, then shows it on the given FragmentManager.
 */
package com.renmero.mobile.android.feature.product.details;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsBottomSheetFragment;
import com.renmero.mobile.android.lib.product.details.ProductDetailsLauncher;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation;
import javax.inject.Inject;

public final class ProductDetailsBottomSheetNavigator implements ProductDetailsLauncher {
    @Inject
    public ProductDetailsBottomSheetNavigator() {
    }

    @Override
    public void invoke(FragmentManager fragmentManager, ProductDetailsNavigation navigation, String origin, String originId, boolean expanded) {
        // The fragment gets two expansion values in separate positions, navigation.isExpanded()
        // and the expanded argument. The fixed tag lets the sheet be found later with
        // findFragmentByTag.
        ProductDetailsBottomSheetFragment.Companion.newInstance(originId, origin, navigation.getProductId(), navigation.getAnalyticsEvent(), navigation.getPosition(), navigation.isExpanded(), navigation.getShowHeader(), navigation.getRetailerProduct(), navigation.getQuantity(), navigation.getProductModel(), expanded).show(fragmentManager, "ProductDetailsBottomSheetFragment");
    }
}
