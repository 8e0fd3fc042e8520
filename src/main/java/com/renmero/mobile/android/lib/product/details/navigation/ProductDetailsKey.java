/*
 * Shared singleton held in INSTANCE, used as a Navigator.Destination value.
 */
package com.renmero.mobile.android.lib.product.details.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class ProductDetailsKey implements Navigator.Destination {
    public static final ProductDetailsKey INSTANCE = new ProductDetailsKey();
}
