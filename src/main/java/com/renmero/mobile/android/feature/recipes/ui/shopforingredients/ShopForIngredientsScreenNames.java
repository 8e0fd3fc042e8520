package com.renmero.mobile.android.feature.recipes.ui.shopforingredients;

/**
 * Holds the same string as ShopForIngredientsRouteNames.routeClassName.
 */
public abstract class ShopForIngredientsScreenNames {

    // Class name used as a lookup key for the screen's view model.
    public static String screenClassName = "com.renmero.mobile.android.feature.recipes.ui.shopforingredients.y";
}
