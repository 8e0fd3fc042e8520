/*
 * Turns an AllRecipeCollectionsParams route into a move to the all-collections screen inside the
 * caller's fragment. The move is handed to the injected RecipesNavigationHelper.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class AllRecipeCollectionsNavigator implements Navigator {

    public static final int LAUNCH_FLAGS = RecipesNavigationHelper.DEFAULT_FLAGS;

    public final RecipesNavigationHelper navigationHelper;

    @Inject
    public AllRecipeCollectionsNavigator(RecipesNavigationHelper navigationHelper) {
        this.navigationHelper = Objects.requireNonNull(navigationHelper);
    }

    @Override
    public void navigate(@NotNull Route route) {
        // A null route fails fast here. Any other Route type skips navigation, and only a message
        // naming the expected params goes to tk.a.
        if (Objects.requireNonNull(route) instanceof AllRecipeCollectionsParams) {
            navigationHelper.navigateInFragment(((AllRecipeCollectionsParams) route).getFragment(), RecipesDestinations.AllCollections.INSTANCE);
        } else {
            tk.a("AllRecipeCollectionsNavigator requires AllRecipeCollectionsParams");
        }
    }
}
