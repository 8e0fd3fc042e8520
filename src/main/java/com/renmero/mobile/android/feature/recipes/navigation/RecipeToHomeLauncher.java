/*
 * Contract for opening a recipes target from an Activity. RecipeToHomeNavigator supplies the
 * activity, target and source event id from RecipesNavigationParams.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import android.app.Activity;

import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationTarget;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public interface RecipeToHomeLauncher {

    void launch(@NotNull Activity activity, @NotNull RecipesNavigationTarget destination, UUID sourceEventId);
}
