/*
 * Maps a RecipeSearchResultsParams route onto a SearchResults destination built from its search
 * query and search source. It then navigates inside the route's fragment through
 * RecipesNavigationHelper.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class RecipeSearchResultsNavigator implements Navigator {

    public static final int LAUNCH_FLAGS = RecipesNavigationHelper.DEFAULT_FLAGS;

    public final RecipesNavigationHelper navigationHelper;

    @Inject
    public RecipeSearchResultsNavigator(RecipesNavigationHelper navigationHelper) {
        this.navigationHelper = Objects.requireNonNull(navigationHelper);
    }

    @Override
    public void navigate(@NotNull Route route) {
        // A new SearchResults object is built on each call because it carries the query and
        // source. A route of any other type is not navigated, and only a message goes to tk.a.
        if (Objects.requireNonNull(route) instanceof RecipeSearchResultsParams) {
            navigationHelper.navigateInFragment(((RecipeSearchResultsParams) route).getFragment(), new RecipesDestinations.SearchResults(((RecipeSearchResultsParams) route).getSearchQuery(), ((RecipeSearchResultsParams) route).getRecipeSearchSource()));
        } else {
            tk.a("RecipeSearchResultsNavigator requires RecipesSearchResultsLauncher");
        }
    }
}
