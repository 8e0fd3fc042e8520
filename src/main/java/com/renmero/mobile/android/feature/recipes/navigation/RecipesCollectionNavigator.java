/*
 * Opens a recipe collection's details screen. The collection id and optional source event id from
 * RecipeCollectionDetailsParams become a CollectionDetails destination, shown in the route's
 * fragment through RecipesNavigationHelper.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations;
import com.renmero.mobile.android.lib.recipes.navigation.RecipeCollectionDetailsParams;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class RecipesCollectionNavigator implements Navigator {

    public static final int LAUNCH_FLAGS = RecipesNavigationHelper.DEFAULT_FLAGS;

    public final RecipesNavigationHelper navigationHelper;

    @Inject
    public RecipesCollectionNavigator(RecipesNavigationHelper navigationHelper) {
        this.navigationHelper = Objects.requireNonNull(navigationHelper);
    }

    @Override
    public void navigate(@NotNull Route route) {
        // A present source event id is turned into text with toString, and an absent one stays
        // null. Other route types are not navigated, and only a message reaches tk.a.
        if (Objects.requireNonNull(route) instanceof RecipeCollectionDetailsParams) {
            navigationHelper.navigateInFragment(((RecipeCollectionDetailsParams) route).getFragment(), new RecipesDestinations.CollectionDetails(((RecipeCollectionDetailsParams) route).getRecipesCollectionId(), ((RecipeCollectionDetailsParams) route).getSourceEventId() == null ? null : ((RecipeCollectionDetailsParams) route).getSourceEventId().toString()));
        } else {
            tk.a("RecipesCollectionNavigator requires RecipeCollectionDetailsParams");
        }
    }
}
