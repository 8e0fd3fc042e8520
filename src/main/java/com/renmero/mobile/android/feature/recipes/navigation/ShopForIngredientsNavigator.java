/*
 * Opens the shop-for-ingredients screen for one recipe. The recipe id from
 * ShopForIngredientsParams becomes a ShopForIngredients destination, shown in the route's fragment
 * via RecipesNavigationHelper.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations;
import com.renmero.mobile.android.lib.recipes.navigation.ShopForIngredientsParams;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class ShopForIngredientsNavigator implements Navigator {

    public static final int LAUNCH_FLAGS = RecipesNavigationHelper.DEFAULT_FLAGS;

    public final RecipesNavigationHelper navigationHelper;

    @Inject
    public ShopForIngredientsNavigator(RecipesNavigationHelper navigationHelper) {
        this.navigationHelper = Objects.requireNonNull(navigationHelper);
    }

    @Override
    public void navigate(@NotNull Route route) {
        // A fresh destination is built on each call because it carries the recipe id. Routes of
        // any other type are not navigated, and only a message goes to tk.a.
        if (Objects.requireNonNull(route) instanceof ShopForIngredientsParams) {
            navigationHelper.navigateInFragment(((ShopForIngredientsParams) route).getFragment(), new RecipesDestinations.ShopForIngredients(((ShopForIngredientsParams) route).getRecipeId()));
        } else {
            tk.a("ShopForIngredientsNavigator requires ShopForIngredientsParams");
        }
    }
}
