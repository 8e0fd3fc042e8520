/*
 * LinkActivity replaces its Resources with a copy that answers the shop-for-recipe path resource
 * with a sample pattern and asks the real resources for every other id. The handler is given that
 * activity, so it matches the link against the sample pattern. The helper's MainNavigator records
 * the start destination decoded from the extras. The flag-off call comes first, so the recorded
 * list can only hold what the flag-on call opened.
 */
package com.renmero.mobile.android.feature.recipes.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.R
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

/**
 * The shop-for-ingredients deep link opens the recipes host on shop for ingredients for the id in the path's
 * second-to-last segment, only while the recipes flag is on. The app's path resource holds a placeholder, so the
 * link's screen gives a sample path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopForIngredientsDeepLinkHandlerTest {

    class LinkActivity : Activity() {
        /**
         * The lazy delegate builds the copy on first use, after the activity has its base context;
         * super.getResources() returns the real resources to copy.
         */
        private val links by lazy {
            val base = super.getResources()
            // This Resources constructor is deprecated; the copy reuses the base assets, display
            // metrics and configuration.
            @Suppress("DEPRECATION")
            object : Resources(base.assets, base.displayMetrics, base.configuration) {
                override fun getString(id: Int): String =
                    if (id == R.string.orders_deeplink_shop_for_recipe_path) "orders/*/recipe" else base.getString(id)
            }
        }

        override fun getResources(): Resources = links
    }

    @Test
    fun theLinkOpensShopForIngredientsOnlyWithTheFlagOn() {
        val opened = mutableListOf<RecipesDestinations>()
        val helper = RecipesNavigationHelper(object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += RecipesNavHostFragmentArgs.fromBundle(extras).startDestination
            }
        })
        val activity = Robolectric.buildActivity(LinkActivity::class.java).setup().get()
        // The link's path segments are orders, r-9 and recipe; the host "shop" plays no part in
        // the check.
        val link = Uri.parse("app://shop/orders/r-9/recipe")

        assertFalse(ShopForIngredientsDeepLinkHandler({ false }, helper).handleDeepLink(activity, link, emptyMap()))
        assertTrue(opened.isEmpty())
        assertTrue(ShopForIngredientsDeepLinkHandler({ true }, helper).handleDeepLink(activity, link, emptyMap()))

        // Exactly one destination is recorded, and it comes from the flag-on call with the id
        // taken from the path.
        assertEquals(listOf(RecipesDestinations.ShopForIngredients("r-9")), opened)
    }
}
