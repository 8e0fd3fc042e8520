/*
 * Holds one mutable static string that names a class in this package.
 */
package com.renmero.mobile.android.feature.recipes.ui.details;

public abstract class RecipeDetailsNames {
  public static String lookupClassName = "com.renmero.mobile.android.feature.recipes.ui.details.x0";
}
