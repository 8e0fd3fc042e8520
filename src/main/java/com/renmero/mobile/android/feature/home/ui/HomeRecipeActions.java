/*
 * Callback contract for recipe list events; every item callback receives the item's position
 * together with its RecipeItem, while refreshRecipes takes no arguments.
 */
package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents;

public interface HomeRecipeActions {
   void refreshRecipes();

   void onRecipeAdded(int position, RecipeComponents.RecipeItem recipe);

   void onRecipeRemoved(int position, RecipeComponents.RecipeItem recipe);

   void onRecipeComponentClick(int position, RecipeComponents.RecipeItem recipe);

   void onRecipeComponentImpression(int position, RecipeComponents.RecipeItem recipe);
}
