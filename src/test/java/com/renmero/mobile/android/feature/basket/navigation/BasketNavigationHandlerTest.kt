/*
 * Builds a BasketNavigator over BasketIntentFactoryImpl, with a test MainNavigator and
 * InstantShopNavigationMapper. It then checks the intents started from the activity, read back
 * through Robolectric's shadow. One test goes through BasketNavigationHandler with BasketParams;
 * the other calls openInstantShop on the navigator directly. Both read the BasketScreenArgs
 * parcelable stored under "argNavArgs".
 */
package com.renmero.mobile.android.feature.basket.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopItemNavigationParam
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening the basket: from a route the main screen restarts on a fresh task carrying the regular basket's arguments; an instant shop opens it as the instant shop basket with its items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketNavigationHandlerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * createMainIntent aims at a plain Activity and navigateToMain does nothing, so the intents
     * checked here are not started by navigateToMain. isMainAvailable always answers true.
     */
    private val main = object : MainNavigator {
        override fun createMainIntent(context: Context) = Intent(context, Activity::class.java)
        override fun isMainAvailable(activity: Activity) = true
        override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) = Unit
    }
    private val navigator = BasketNavigator(BasketIntentFactoryImpl(main), InstantShopNavigationMapper())

    @Test
    fun aBasketRouteRestartsTheMainScreenWithTheBasketArguments() {
        val handler = BasketNavigationHandler(navigator)

        // The three BasketParams values are expected to reappear unchanged in
        // BasketScreenArgs.Regular.
        handler.navigate(BasketParams(activity, showUnknownError = true, showSeasonalSlotNotification = true, mergedOrderId = "order-9"))

        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the assertion instead of passing by default. argIsInstantShop, read with default
        // true, must therefore be present and false.
        assertTrue(started.getBooleanExtra("argIsBasketNavigation", false))
        assertFalse(started.getBooleanExtra("argIsInstantShop", true))
        // getParcelableExtra(String) is deprecated on newer Android versions in favour of the
        // overload that takes a class, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(
            BasketScreenArgs.Regular(showUnknownError = true, showSeasonalSlotNotification = true, mergedOrderId = "order-9"),
            started.getParcelableExtra<BasketScreenArgs>("argNavArgs"),
        )
    }

    @Test
    fun anInstantShopOpensTheInstantShopBasketWithItsItems() {
        // The items keep their order and counts: ("p1", 2) and ("p2", 1) become
        // InstantShopItemNavigationParam values with the same pairs.
        navigator.openInstantShop(activity, InstantShopState(listOf(InstantShopItem("p1", 2), InstantShopItem("p2", 1))))

        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started.getBooleanExtra("argIsInstantShop", false))
        @Suppress("DEPRECATION")
        assertEquals(
            BasketScreenArgs.InstantShop(InstantShopNavigationParam(listOf(InstantShopItemNavigationParam("p1", 2), InstantShopItemNavigationParam("p2", 1)))),
            started.getParcelableExtra<BasketScreenArgs>("argNavArgs"),
        )
    }
}
