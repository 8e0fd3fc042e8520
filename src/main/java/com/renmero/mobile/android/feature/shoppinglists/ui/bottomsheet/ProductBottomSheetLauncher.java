/*
 * Opens the shopping-lists product bottom sheet. show builds a
 * ShoppingListsProductBottomSheetFragment from the product, the analytics data and the autofocus
 * id through its companion factory, then shows it on the given fragment manager.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.shoppinglists.ShoppingListsNavigator;

import java.util.UUID;
import javax.inject.Inject;

public final class ProductBottomSheetLauncher implements ShoppingListsNavigator {
    @Inject
    public ProductBottomSheetLauncher() {
    }

    @Override
    public void show(FragmentManager fragmentManager, ProductItem productItem, AnalyticsProductListData analyticsItem, UUID quantitySelectorAutofocusId) {
        // The getClass calls throw NullPointerException before any fragment is built if the
        // manager, product or analytics data is null; the autofocus id is passed on unchecked.
        fragmentManager.getClass();
        productItem.getClass();
        analyticsItem.getClass();
        ShoppingListsProductBottomSheetFragment.Companion companion = ShoppingListsProductBottomSheetFragment.Companion;
        ShoppingListsProductBottomSheetFragment productSheet = companion.newInstance(productItem, analyticsItem, quantitySelectorAutofocusId);
        productSheet.show(fragmentManager, "ShoppingListsProductBottomSheetFragment");
    }
}
