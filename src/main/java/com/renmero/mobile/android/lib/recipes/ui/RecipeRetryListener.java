/*
 * Callback with a single argumentless onRetry, passed into RecipesScreenRenderer.render.
 */
package com.renmero.mobile.android.lib.recipes.ui;

public interface RecipeRetryListener {
    void onRetry();
}
