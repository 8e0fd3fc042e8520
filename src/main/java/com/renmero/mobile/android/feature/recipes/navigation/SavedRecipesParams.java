/*
 * Route naming the fragment that opens saved recipes. getDestination always returns
 * SavedRecipesDestination.INSTANCE.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class SavedRecipesParams implements Navigator.Route {

    @Override
    @NotNull
    public Navigator.Destination getDestination() {
        return SavedRecipesDestination.INSTANCE;
    }

    @NotNull
    public final Fragment fragment;

    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }

    /**
     * A null fragment fails here, so navigators can call getFragment without checks.
     */
    public SavedRecipesParams(@NotNull Fragment fragment) {
        this.fragment = Objects.requireNonNull(fragment);
    }
}
