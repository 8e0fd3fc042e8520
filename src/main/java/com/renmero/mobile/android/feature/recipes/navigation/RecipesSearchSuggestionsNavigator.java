/*
 * Holds a RecipesNavigationHelper but navigates nowhere: after the null check, every route ends in
 * IllegalArgumentException. Its constructor carries no @Inject, unlike the sibling navigators.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class RecipesSearchSuggestionsNavigator implements Navigator {

    public static final int LAUNCH_FLAGS = RecipesNavigationHelper.DEFAULT_FLAGS;

    public final RecipesNavigationHelper navigationHelper;

    public RecipesSearchSuggestionsNavigator(RecipesNavigationHelper navigationHelper) {
        this.navigationHelper = Objects.requireNonNull(navigationHelper);
    }

    @Override
    public void navigate(@NotNull Route route) {
        // A null route yields NullPointerException here rather than the IllegalArgumentException.
        Objects.requireNonNull(route);
        throw new IllegalArgumentException("RecipesSearchSuggestionsNavigator requires RecipesSearchSuggestionParams");
    }
}
