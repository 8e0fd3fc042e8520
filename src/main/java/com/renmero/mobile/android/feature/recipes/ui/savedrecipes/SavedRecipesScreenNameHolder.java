/*
 * Starts with the same class-name string as SavedRecipesScreenAliasHolder; any code can reassign
 * it.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes;

public abstract class SavedRecipesScreenNameHolder {

    public static String CLASS_NAME = "com.renmero.mobile.android.feature.recipes.ui.savedrecipes.t0";
}
