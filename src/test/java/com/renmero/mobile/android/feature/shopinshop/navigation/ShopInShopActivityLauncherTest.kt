/*
 * Drives the shop-in-shop navigator through the activity launcher into a MainNavigator object that
 * only records what it is asked to open. navigateToMain decodes its extras with
 * ShopInShopFragmentArgs. The test therefore checks that the launcher packs the destination's
 * label and url key under the keys that class reads. It also checks that the launcher targets the
 * shop-in-shop content view id.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.feature.shopinshop.ShopInShopViewIds
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shop-in-shop route (as its deep link sends it) opens the shop in the main screen under its label and key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInShopActivityLauncherTest {

    @Test
    fun aShopInShopRouteOpensTheShopWithItsLabelAndKey() {
        // Each navigateToMain call adds the destination id paired with the decoded title and url
        // key, and exactly one entry is expected.
        val opened = mutableListOf<Pair<Int, List<String>>>()
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                // Decoding with ShopInShopFragmentArgs checks that the bundle holds the keys that
                // class reads, not just some extras.
                val args = ShopInShopFragmentArgs.fromBundle(extras)
                opened += destination to listOf(args.title, args.shopInShopUrlKey)
            }
        }
        // A real activity built by Robolectric and taken through setup, since the destination
        // takes an Activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // "garden" is the url key and "Garden shop" the title expected below; the two nulls stay
        // as the destination's constructor takes them.
        ShopInShopNavigator(ShopInShopActivityLauncher(main)).navigate(ShopInShopDestination(activity, "garden", null, null, "Garden shop"))

        assertEquals(listOf(ShopInShopViewIds.contentViewId to listOf("Garden shop", "garden")), opened)
    }
}
