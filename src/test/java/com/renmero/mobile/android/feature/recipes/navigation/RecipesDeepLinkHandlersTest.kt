/*
 * Runs four recipes deep link handlers through one table of cases. Each handler is built from a
 * flag use case and a RecipesNavigationHelper whose MainNavigator checks the destination id and
 * decodes the extras back into a start destination. For each case, the handler must first refuse
 * its own link with the flag off and a foreign path with the flag on. Only then must it accept its
 * own link and open exactly one destination. The list is cleared after every case, so each case
 * sees only what its own handler opened.
 */
package com.renmero.mobile.android.feature.recipes.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.recipes.RecipeResourceIds
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.recipes.ui.RecipesNavHostFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recipes deep links open their recipes screen in the main screen's recipes host, each only on its own path and only while the recipes flag is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecipesDeepLinkHandlersTest {

    @Test
    fun eachLinkOpensItsScreenOnlyWithTheFlagOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = mutableListOf<RecipesDestinations>()
        // The helper must navigate to the recipes layout id; any other destination fails the test
        // from inside this callback.
        val helper = RecipesNavigationHelper(object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                assertEquals(RecipeResourceIds.recipeLayoutId, destination)
                // The extras are read back with the generated args class, so the bundle the helper
                // builds must hold a startDestination.
                opened += RecipesNavHostFragmentArgs.fromBundle(extras).startDestination
            }
        })
        // IsFeatureEnabledUseCase is built from a lambda here, one that always answers true and
        // one that always answers false.
        val on = IsFeatureEnabledUseCase { true }
        val off = IsFeatureEnabledUseCase { false }
        // Only the path comes from the app's string resources; the scheme and host are fixed text.
        fun link(path: Int) = Uri.parse("app://any/" + activity.getString(path))
        // Each case is a handler factory, its path resource and the destination it should open.
        // The factory lets the same handler type be built with either flag value.
        val cases = listOf<Triple<(IsFeatureEnabledUseCase) -> DeepLinkHandler, Int, RecipesDestinations>>(
            Triple({ AllCollectionsDeepLinkHandler(it, helper) }, R.string.recipes_deeplink_all_collections_path, RecipesDestinations.AllCollections),
            Triple({ SavedRecipesDeepLinkHandler(it, helper) }, R.string.recipes_deeplink_saved_recipes_path, RecipesDestinations.SavedRecipes),
            Triple(
                { RecipeDetailsDeepLinkHandler(it, helper) }, R.string.recipes_deeplink_recipe_details_path,
                RecipesDestinations.RecipeDetails(activity.getString(R.string.recipes_deeplink_recipe_details_path)),
            ),
            Triple(
                { CollectionDetailsDeepLinkHandler(it, helper) }, R.string.recipes_deeplink_collection_details_path,
                RecipesDestinations.CollectionDetails(activity.getString(R.string.recipes_deeplink_collection_details_path), null),
            ),
        )

        for ((handler, path, destination) in cases) {
            assertFalse(handler(off).handleDeepLink(activity, link(path), emptyMap()))
            assertFalse(handler(on).handleDeepLink(activity, Uri.parse("app://any/other"), emptyMap()))
            // Neither refusal above may reach the navigator.
            assertTrue(opened.isEmpty())
            assertTrue(handler(on).handleDeepLink(activity, link(path), emptyMap()))
            assertEquals(listOf(destination), opened)
            // Clearing here makes the next case's equality check see only its own destination.
            opened.clear()
        }
    }
}
