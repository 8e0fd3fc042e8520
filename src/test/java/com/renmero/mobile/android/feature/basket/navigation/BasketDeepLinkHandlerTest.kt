/*
 * Drives BasketDeepLinkHandler twice. The first run goes over a Navigator that only records
 * routes, to see what the handler passes on. The second goes over the app's real chain, where a
 * ShoppingNavigator map reaches BasketNavigationHandler, BasketNavigator, BasketIntentFactoryImpl
 * and MainActivityNavigator. There the outcome is read from the intent that Robolectric records as
 * started by the activity.
 */
package com.renmero.mobile.android.feature.basket.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.DestinationKey
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.feature.basket.di.BasketCounterBindingsModule
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.common.navigation.MainActivityNavigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The basket deep link: a link on the basket path opens the basket from the activity on any host; other paths are left to other handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketDeepLinkHandlerTest {

    @Test
    fun basketLinkOpensTheBasketAndOtherLinksAreLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Every route the handler passes on lands here, so the count below also proves that the
        // non-basket link sent nothing.
        val routes = mutableListOf<Navigator.Route>()
        val handler = BasketDeepLinkHandler(object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })
        // The path comes from the resource, so the test follows whatever the resource holds; the
        // host is arbitrary.
        val path = activity.getString(R.string.deep_link_basket_path)

        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop.example/$path"), emptyMap()))
        // A path other than the basket one returns false.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop.example/search"), emptyMap()))

        assertEquals(1, routes.size)
        // The single route must be BasketParams whose context is the very activity given to
        // handleDeepLink.
        assertEquals(activity, (routes.single() as BasketParams).context)
    }

    /** Through the app's navigator, over the map entry as the basket module binds it (the handler under its method's key). */
    @Test
    fun basketLinkThroughTheAppNavigatorRestartsTheMainScreenOnTheBasket() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The key is read by reflection from the DestinationKey annotation on the module's
        // bindBasketNavigationHandler method, so the map matches the module's binding. Renaming
        // that method or changing its parameter type makes getDeclaredMethod throw
        // NoSuchMethodException.
        val key = BasketCounterBindingsModule::class.java
            .getDeclaredMethod("bindBasketNavigationHandler", BasketNavigationHandler::class.java)
            .getAnnotation(DestinationKey::class.java).value.java
        val handler = BasketNavigationHandler(BasketNavigator(BasketIntentFactoryImpl(MainActivityNavigator()), InstantShopNavigationMapper()))
        val path = activity.getString(R.string.deep_link_basket_path)

        assertTrue(BasketDeepLinkHandler(ShoppingNavigator(mapOf(key to handler))).handleDeepLink(activity, Uri.parse("https://shop.example/$path"), emptyMap()))

        val started = shadowOf(activity).nextStartedActivity
        // The started intent must target MainActivity, carry FLAG_ACTIVITY_CLEAR_TASK among its
        // flags and have the basket-navigation extra set to true. The extra's default is false, so
        // a missing extra fails.
        assertEquals("com.renmero.mobile.android.feature.main.ui.MainActivity", started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(started.getBooleanExtra("argIsBasketNavigation", false))
    }
}
