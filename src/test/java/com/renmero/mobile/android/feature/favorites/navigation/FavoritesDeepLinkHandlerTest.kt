package com.renmero.mobile.android.feature.favorites.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.feature.favorites.FavoritesResourceIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The favourites links open the favourites page on their tab: the favourites link hands on its sort, the shopping
 * lists link no favourites arguments; other paths are left to other handlers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesDeepLinkHandlerTest {

    @Test
    fun eachLinkOpensItsTab() {
        val opened = mutableListOf<Pair<Int, Bundle>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = FavoritesDeepLinkHandler(UriPathResolver(activity.resources), object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent()
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to extras
            }
        })

        assertTrue(handler.handleDeepLink(activity, Uri.parse(activity.getString(R.string.favoritesDeepLinkPath) + "?sortBy=price"), emptyMap()))
        assertTrue(handler.handleDeepLink(activity, Uri.parse(activity.getString(R.string.shoppingListsDeepLinkPath)), emptyMap()))
        assertFalse(handler.handleDeepLink(activity, Uri.parse("basket"), emptyMap()))

        val (favorites, lists) = opened
        assertEquals(FavoritesResourceIds.containerViewId, favorites.first)
        assertEquals(FavoritesContainerTab.FAVORITES, favorites.second.get("tab"))
        val args = BundleCompat.getParcelable(favorites.second, "favoritesArgs", FavoritesArguments::class.java)
        assertEquals("price", args?.sortAndFilterArguments?.sortOptionId)
        assertEquals(FavoritesContainerTab.SHOPPING_LISTS, lists.second.get("tab"))
        assertNull(lists.second.get("favoritesArgs"))
    }
}
