/*
 * Holds the recipe details screen's class name as a public static string.
 */
package com.renmero.mobile.android.feature.recipes.ui.details;

public abstract class RecipeDetailsConstants {
    public static String screenClassName = "com.renmero.mobile.android.feature.recipes.ui.details.x0";
}
