/*
 * Opens the main screen at ProductIds.productIdFirst and passes the given ids as a
 * ProductRangeFragmentArgs bundle, which fulfils the ListNavigator contract; the MainNavigator it
 * calls is supplied through the injected constructor.
 */
package com.renmero.mobile.android.feature.product.list.navigation;

import android.app.Activity;

import com.renmero.mobile.android.feature.product.ProductIds;
import com.renmero.mobile.android.feature.product.list.ui.ProductRangeFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.product.list.navigation.ListNavigator;

import java.util.List;
import javax.inject.Inject;

public final class ProductRangeNavigator implements ListNavigator {

    public final MainNavigator commonNavigator;

    @Inject
    public ProductRangeNavigator(MainNavigator commonNavigator) {
        this.commonNavigator = commonNavigator;
    }

    /**
     * The raw list is copied into a String array, so any element that is not a String makes
     * toArray throw ArrayStoreException, and an empty list gives an empty array argument.
     */
    @Override
    public void navigate(Activity activity, List ids) {
        // Static default-arguments form: mask 8 leaves the last optional argument at its default.
        MainNavigator.navigateToMain$default(
            commonNavigator,
            activity,
            ProductIds.productIdFirst,
            new ProductRangeFragmentArgs((String[]) ids.toArray(new String[0])).toBundle(),
            false,
            8,
            null
        );
    }
}
