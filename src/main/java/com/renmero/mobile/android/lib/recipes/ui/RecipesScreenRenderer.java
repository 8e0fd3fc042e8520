package com.renmero.mobile.android.lib.recipes.ui;

import kotlinx.coroutines.q0;

public interface RecipesScreenRenderer {
    /**
     * Renders within the given parent scope and reports retries through the listener.
     */
    void render(q0 parentSearchScope, RecipeRetryListener retryListener);
}
