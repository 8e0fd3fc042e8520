/*
 * Holds a mutable static string naming a class in the promotions container package.
 */
package com.renmero.mobile.android.feature.browse.ui.promotionscontainer;

public abstract class PromotionsRouteNames {
    public static String screenClassName = "com.renmero.mobile.android.feature.browse.ui.promotionscontainer.s";
}
