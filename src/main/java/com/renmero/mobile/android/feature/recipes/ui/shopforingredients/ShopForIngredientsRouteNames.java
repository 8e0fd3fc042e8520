package com.renmero.mobile.android.feature.recipes.ui.shopforingredients;

/**
 * Holds the same string as ShopForIngredientsScreenNames.screenClassName.
 */
public abstract class ShopForIngredientsRouteNames {

    // Class name used as a lookup key for the screen's view model.
    public static String routeClassName = "com.renmero.mobile.android.feature.recipes.ui.shopforingredients.y";
}
