/*
 * Navigator that accepts no route: every call throws IllegalArgumentException after a null check.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class RecipesNavHostNavigator implements Navigator {

    @Override
    public void navigate(@NotNull Route route) {
        // A null route gets NullPointerException from this check instead of the
        // IllegalArgumentException below.
        Objects.requireNonNull(route);
        throw new IllegalArgumentException("requires RecipesNavHostParams");
    }
}
