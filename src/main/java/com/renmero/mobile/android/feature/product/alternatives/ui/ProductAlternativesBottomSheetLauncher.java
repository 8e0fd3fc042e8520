/*
 * Opens the product alternatives bottom sheet as the AlternativesNavigator implementation. open
 * takes product, page ID, product list, booked slot, source name and editable flag from
 * AlternativesArgs and passes them to
 * ProductAlternativesBottomSheetFragment.Companion.newInstance. It then shows the fragment on the
 * given FragmentManager under the tag ProductAlternativesBottomSheetFragment.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.product.alternatives.AlternativesNavigator;
import com.renmero.mobile.android.lib.product.alternatives.navigation.AlternativesArgs;

import java.util.Objects;
import javax.inject.Inject;

public final class ProductAlternativesBottomSheetLauncher implements AlternativesNavigator {
    @Inject
    public ProductAlternativesBottomSheetLauncher() {
    }

    @Override
    public void open(FragmentManager supportFragmentManager, AlternativesArgs launchParams) {
        // Both arguments are required; a null throws before any fragment is built.
        Objects.requireNonNull(supportFragmentManager);
        Objects.requireNonNull(launchParams);
        ProductAlternativesBottomSheetFragment.Companion.newInstance(launchParams.getProduct(), launchParams.getPageId(), launchParams.getProductList(), launchParams.getBookedSlot(), launchParams.getSourceName(), launchParams.getEditable()).show(supportFragmentManager, "ProductAlternativesBottomSheetFragment");
    }
}
