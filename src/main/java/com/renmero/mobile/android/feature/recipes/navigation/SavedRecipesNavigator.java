/*
 * Sends a SavedRecipesParams route to the saved-recipes screen inside its fragment. It uses the
 * shared RecipesDestinations.SavedRecipes instance through RecipesNavigationHelper.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class SavedRecipesNavigator implements Navigator {

    public static final int LAUNCH_FLAGS = RecipesNavigationHelper.DEFAULT_FLAGS;

    public final RecipesNavigationHelper navigationHelper;

    @Inject
    public SavedRecipesNavigator(RecipesNavigationHelper navigationHelper) {
        this.navigationHelper = Objects.requireNonNull(navigationHelper);
    }

    @Override
    public void navigate(@NotNull Route route) {
        // Only SavedRecipesParams routes are navigated. Any other route is passed over, and a
        // message goes to tk.a.
        if (Objects.requireNonNull(route) instanceof SavedRecipesParams) {
            navigationHelper.navigateInFragment(((SavedRecipesParams) route).getFragment(), RecipesDestinations.SavedRecipes.INSTANCE);
        } else {
            tk.a("SavedRecipesNavigator requires SavedRecipesParams");
        }
    }
}
