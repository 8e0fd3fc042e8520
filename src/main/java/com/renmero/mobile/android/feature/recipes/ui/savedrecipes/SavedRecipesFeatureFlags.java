/*
 * Returns true from isEnabled on every call, regardless of input or state.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes;

public abstract class SavedRecipesFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
