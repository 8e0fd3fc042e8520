/*
 * Adapts a ListNavigator to the generic Navigator interface, whose navigate throws
 * IllegalArgumentException for any route.
 */
package com.renmero.mobile.android.feature.product.list.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.product.list.navigation.ListNavigator;

public final class ProductRangeNavigatorAdapter implements Navigator {

    public final ListNavigator productRangeNavigator;

    public ProductRangeNavigatorAdapter(ListNavigator productRangeNavigator) {
        this.productRangeNavigator = productRangeNavigator;
    }

    /**
     * Callers need a way other than this generic entry point to reach the wrapped navigator, since
     * every route is rejected here.
     */
    @Override
    public void navigate(Navigator.Route route) {
        throw new IllegalArgumentException("This navigator requires ProductRangeParams");
    }
}
