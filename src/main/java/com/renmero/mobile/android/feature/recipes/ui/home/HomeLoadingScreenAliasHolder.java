/*
 * Keeps one public, non-final static string naming a class in this package.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

public abstract class HomeLoadingScreenAliasHolder {

    public static String CLASS_NAME = "com.renmero.mobile.android.feature.recipes.ui.home.t1";
}
