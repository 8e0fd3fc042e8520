/*
 * Forwards a RecipesNavigationParams route to the injected RecipeToHomeLauncher, which launches
 * from the route's activity. Unlike the fragment-based navigators, it does not go through
 * RecipesNavigationHelper.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationParams;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class RecipeToHomeNavigator implements Navigator {

    public final RecipeToHomeLauncher launcher;

    @Inject
    public RecipeToHomeNavigator(RecipeToHomeLauncher launcher) {
        this.launcher = Objects.requireNonNull(launcher);
    }

    @Override
    public void navigate(@NotNull Route route) {
        // Routes of any other type launch nothing, and only a message reaches tk.a.
        if (Objects.requireNonNull(route) instanceof RecipesNavigationParams) {
            launcher.launch(((RecipesNavigationParams) route).getActivity(), ((RecipesNavigationParams) route).getTarget(), ((RecipesNavigationParams) route).getSourceEventId());
        } else {
            tk.a("RecipeToHomeNavigator requires RecipeToHomeLaunchParams");
        }
    }
}
