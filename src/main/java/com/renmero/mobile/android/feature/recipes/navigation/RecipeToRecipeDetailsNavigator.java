/*
 * Opens a recipe's details screen. The fragment, recipe id, collection and optional source event
 * id come from RecipeDetailsParams and become a RecipeDetails destination, shown inside that
 * fragment via RecipesNavigationHelper.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations;
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class RecipeToRecipeDetailsNavigator implements Navigator {

    public static final int LAUNCH_FLAGS = RecipesNavigationHelper.DEFAULT_FLAGS;

    public final RecipesNavigationHelper navigationHelper;

    @Inject
    public RecipeToRecipeDetailsNavigator(RecipesNavigationHelper navigationHelper) {
        this.navigationHelper = Objects.requireNonNull(navigationHelper);
    }

    @Override
    public void navigate(@NotNull Route route) {
        // The source event id is passed as its toString text, or as null when the route has none.
        // getSourceEventId is read twice, so it must return the same value both times. Other route
        // types only send a message to tk.a.
        if (Objects.requireNonNull(route) instanceof RecipeDetailsParams) {
            navigationHelper.navigateInFragment(((RecipeDetailsParams) route).getFragment(), new RecipesDestinations.RecipeDetails(((RecipeDetailsParams) route).getRecipeId(), ((RecipeDetailsParams) route).getCollection(), ((RecipeDetailsParams) route).getSourceEventId() == null ? null : ((RecipeDetailsParams) route).getSourceEventId().toString()));
        } else {
            tk.a("RecipeToRecipeDetailsNavigator requires RecipeToRecipeDetailsParams");
        }
    }
}
