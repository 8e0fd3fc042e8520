package com.renmero.mobile.android.core;

/**
 * String resources that the recipe cards read by name (neutral id resources; see strings_core.xml).
 */
public abstract class StringResources {
  public static int recipeInfoPrimaryFormat = R.string.recipeInfoPrimaryFormat;
  public static int recipeInfoSecondaryFormat = R.string.recipeInfoSecondaryFormat;
  public static int recipeSaved = R.string.recipeSaved;
  public static int recipeSavedDescription = R.string.recipeSavedDescription;
  public static int saveRecipe = R.string.saveRecipe;
  public static int share = R.string.share;
}
