/*
 * Route that carries the fragment the all-collections screen is opened from.
 * AllRecipeCollectionsNavigator reads getFragment to reach that fragment's NavController.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class AllRecipeCollectionsParams implements Navigator.Route {

    @Override
    @NotNull
    public Navigator.Destination getDestination() {
        return AllRecipeCollectionsDestination.INSTANCE;
    }

    @NotNull
    public final Fragment fragment;

    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }

    /**
     * Rejects a null fragment at construction, so getFragment never returns null.
     */
    public AllRecipeCollectionsParams(@NotNull Fragment fragment) {
        this.fragment = Objects.requireNonNull(fragment);
    }
}
