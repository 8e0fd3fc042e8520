/*
 * Calls the favourites deep link handler with three URIs on a real Robolectric activity and reads
 * each activity it starts, in start order. The favourites link, with a sortBy query, and the
 * shopping lists link must both be handled. Each must start MainActivity toward the favourites
 * container with its tab in the nav arguments, and only the favourites link must carry
 * FavoritesArguments. The "basket" path must be refused and start nothing.
 */
package com.renmero.mobile.android.feature.favorites.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.core.os.BundleCompat
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.feature.favorites.FavoritesResourceIds
import com.renmero.mobile.android.injection.AppModule
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The resolver reads the link paths from the activity's resources, so the handler matches
        // the same strings the test builds its URIs from.
        val handler = FavoritesDeepLinkHandler(UriPathResolver(activity.resources), AppModule.provideMainNavigator())

        assertTrue(handler.handleDeepLink(activity, Uri.parse(activity.getString(R.string.favoritesDeepLinkPath) + "?sortBy=price"), emptyMap()))
        // Reading nextStartedActivity takes that intent off the shadow's queue, so each read gets
        // the intent from the call just before it.
        val favorites = shadowOf(activity).nextStartedActivity
        assertTrue(handler.handleDeepLink(activity, Uri.parse(activity.getString(R.string.shoppingListsDeepLinkPath)), emptyMap()))
        val lists = shadowOf(activity).nextStartedActivity
        // Returning false tells the caller to leave this path to another handler.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("basket"), emptyMap()))

        assertEquals("com.renmero.mobile.android.feature.main.ui.MainActivity", favorites.component?.className)
        // The container is picked by view id in argNavResId; 0 is only the default when the extra
        // is missing.
        assertEquals(FavoritesResourceIds.containerViewId, favorites.getIntExtra("argNavResId", 0))
        val favoritesExtras = favorites.getBundleExtra("argNavArgs")!!
        assertEquals(FavoritesContainerTab.FAVORITES, favoritesExtras.get("tab"))
        val args = BundleCompat.getParcelable(favoritesExtras, "favoritesArgs", FavoritesArguments::class.java)
        // The sortBy query value becomes the favourites arguments' sort option id.
        assertEquals("price", args?.sortAndFilterArguments?.sortOptionId)
        assertEquals(FavoritesContainerTab.SHOPPING_LISTS, lists.getBundleExtra("argNavArgs")!!.get("tab"))
        // The shopping lists link carries a tab but no favourites arguments.
        assertNull(lists.getBundleExtra("argNavArgs")!!.get("favoritesArgs"))
        // The queue is empty here, so the refused "basket" link started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
