/*
 * Sends two routes through RecipeToHomeNavigator, which wraps a RecipesLauncher over a
 * MainNavigator that records each destination and extras bundle instead of navigating. The default
 * route goes first, and the BROWSE_RECIPES route with an event id goes second. The recorded list
 * is then checked in that order, so opened[0] and opened[1] belong to those two calls.
 */
package com.renmero.mobile.android.feature.recipes.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.feature.recipes.navigation.launcher.RecipesLauncher
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationTarget
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recipes-to-home route (RecipesNavigationParams, which the saved recipes and collection screens send): by default it
 * opens the main screen's home; browse-recipes opens its recipes tab on the second page with the source event id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecipeToHomeNavigatorTest {

    @Test
    fun theRouteOpensHomeOrTheRecipesTab() {
        // setup() takes the Robolectric activity through to the resumed state, so the routes are
        // given a live activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = mutableListOf<Pair<Int, Bundle>>()
        val navigator = RecipeToHomeNavigator(RecipesLauncher(object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            // The clearTask flag is not recorded, so the test checks only the destination and the
            // extras.
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to extras
            }
        }))
        val event = UUID.randomUUID()

        navigator.navigate(RecipesNavigationParams(activity))
        navigator.navigate(RecipesNavigationParams(activity, RecipesNavigationTarget.BROWSE_RECIPES, event))

        assertEquals(listOf(ViewIds.HOME, ViewIds.RECIPES), opened.map { it.first })
        // The default route adds no extras at all.
        assertEquals(true, opened[0].second.isEmpty)
        // BROWSE_RECIPES asks for tab index 1, the second tab.
        assertEquals(1, opened[1].second.getInt("tabIndex"))
        // Bundle.get(String) is deprecated on newer platform levels; the untyped read lets the
        // stored UUID be compared as it is.
        @Suppress("DEPRECATION")
        assertEquals(event, opened[1].second.get("sourceEventId"))
    }
}
