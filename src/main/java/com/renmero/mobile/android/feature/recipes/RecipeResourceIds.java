/*
 * Holds a single static view ID, recipeLayoutId, for recipes.
 */
package com.renmero.mobile.android.feature.recipes;

import androidx.annotation.IdRes;

public abstract class RecipeResourceIds {
    @IdRes
    public static int recipeLayoutId = 2131362732;
}
