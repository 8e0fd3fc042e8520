/*
 * Gate for the shop-for-ingredients feature; isFeatureEnabled always returns true.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients;

public abstract class ShopForIngredientsFlags {

    public static boolean isFeatureEnabled() {
        return true;
    }
}
