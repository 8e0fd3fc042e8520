/*
 * Renders within a parent CoroutineScope and reports retries through a RecipeRetryListener.
 */
package com.renmero.mobile.android.lib.recipes.ui;

import kotlinx.coroutines.CoroutineScope;

public interface RecipesScreenRenderer {
    void render(CoroutineScope parentSearchScope, RecipeRetryListener retryListener);
}
