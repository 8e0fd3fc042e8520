/*
 * Two entry points lead to one screen. navigateInFragment uses the fragment's NavController plus
 * the animation NavOptions built in the constructor. navigateFromActivity goes through
 * MainNavigator and sets none of those options. Both build a fresh bundle per call, so all
 * per-screen data lives in the destination and not in the helper.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.renmero.mobile.android.core.AttrIds;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.recipes.RecipeResourceIds;
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations;
import com.renmero.mobile.android.feature.recipes.ui.RecipesNavHostFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

import java.util.Objects;

import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;

/**
 * Shared by the recipes navigators. Every screen is reached through RecipeResourceIds.recipeLayoutId,
 * with the target packed into RecipesNavHostFragmentArgs.
 */
public final class RecipesNavigationHelper {

    @NotNull
    public final MainNavigator navigator;

    @NotNull
    public final NavOptions navOptions;

    /**
     * Each navigator copies this value into its LAUNCH_FLAGS. Because it is assigned in a static
     * block, it is not a compile-time constant, so those reads are not inlined and they initialize
     * this class.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 8;
    }

    @Inject
    public RecipesNavigationHelper(@NotNull MainNavigator navigator) {
        this.navigator = Objects.requireNonNull(navigator);
        // Built once so every navigateInFragment call shares the same enter, exit, pop-enter and
        // pop-exit animations. navigateFromActivity does not apply them.
        navOptions = new NavOptions.Builder().setEnterAnim(AttrIds.enterAnim).setExitAnim(AttrIds.exitAnim).setPopEnterAnim(AttrIds.popEnterAnim).setPopExitAnim(AttrIds.popExitAnim).build();
    }

    public final void navigateInFragment(@NotNull Fragment fragment, @NotNull RecipesDestinations destination) {
        fragment = Objects.requireNonNull(fragment);
        destination = Objects.requireNonNull(destination);
        // The destination travels inside the arguments bundle, which is how the recipes nav host
        // learns which screen to show.
        Bundle bundle = new RecipesNavHostFragmentArgs(destination).toBundle();
        // findNavController throws IllegalStateException if the fragment has no NavController
        // above it. NavSafe receives the fragment as well as the controller.
        NavSafe.navigateSafelyWithOptions(NavHostFragment.Companion.findNavController(fragment), fragment, RecipeResourceIds.recipeLayoutId, bundle, navOptions);
    }

    /**
     * Activity-level path for callers without a fragment NavController. The bundle goes to
     * MainNavigator with recipeLayoutId and false, and no transition animations are set here.
     */
    public final void navigateFromActivity(@NotNull Activity activity, @NotNull RecipesDestinations destination) {
        activity = Objects.requireNonNull(activity);
        destination = Objects.requireNonNull(destination);
        Bundle bundle = new RecipesNavHostFragmentArgs(destination).toBundle();
        // mask 8 leaves the boolean argument at its default value
        MainNavigator.navigateToMain$default(navigator, activity, RecipeResourceIds.recipeLayoutId, bundle, false, 8, null);
    }
}
