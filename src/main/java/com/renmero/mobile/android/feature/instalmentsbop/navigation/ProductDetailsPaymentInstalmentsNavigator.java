/*
 * Opens the instalments bottom sheet for product details: showInstalments builds a new sheet
 * fragment from the given financing plans and shows it through the caller's FragmentManager under
 * a fixed tag.
 */
package com.renmero.mobile.android.feature.instalmentsbop.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;
import com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ProductDetailsPaymentInstalmentsBottomSheetFragment;
import com.renmero.mobile.android.lib.instalmentsbop.navigation.InstalmentsNavigator;

public final class ProductDetailsPaymentInstalmentsNavigator implements InstalmentsNavigator {
    @javax.inject.Inject
    public ProductDetailsPaymentInstalmentsNavigator() {
    }

    @Override
    public void showInstalments(FragmentManager fragmentManager, FinancingPlans financingPlans) {
        // Each call creates a fresh fragment instance; the constant tag lets the fragment manager
        // find the shown sheet later by that name.
        ProductDetailsPaymentInstalmentsBottomSheetFragment.Companion.newInstance(financingPlans).show(fragmentManager, "ProductDetailsPaymentInstalmentsBottomSheetFragment");
    }
}
