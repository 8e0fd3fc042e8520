/*
 * Reports the recipe details feature as on: isEnabled() unconditionally returns true.
 */
package com.renmero.mobile.android.feature.recipes.ui.details;

public abstract class RecipeDetailsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
