/*
 * Sends one instant shop item through InstantShopToBasketNavigator, built on the real
 * BasketNavigator, BasketIntentFactoryImpl and InstantShopNavigationMapper. It then reads back the
 * arguments of the intent the activity started. The only object written for the test is the
 * MainNavigator, whose main intent names a plain Activity.
 */
package com.renmero.mobile.android.feature.instantshop.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.navigation.BasketIntentFactoryImpl
import com.renmero.mobile.android.feature.basket.navigation.BasketNavigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopItemNavigationParam
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The instant shop's route to the basket (as its loading sheet sends it) opens the main screen on the instant shop basket with the chosen items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantShopToBasketNavigatorTest {

    @Test
    fun theRouteOpensTheInstantShopBasketWithTheItems() {
        // createMainIntent returns an intent for a plain Activity; isMainAvailable answers true
        // and navigateToMain does nothing.
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent(context, Activity::class.java)
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) = Unit
        }
        // A real activity brought through setup, whose shadow records the intents it starts.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Item p9 with 3 must come out as InstantShopItemNavigationParam with p9 and 3 inside
        // BasketScreenArgs.InstantShop.
        InstantShopToBasketNavigator(BasketNavigator(BasketIntentFactoryImpl(main), InstantShopNavigationMapper()))
            .navigate(InstantShopToBasketNavigationParams(activity, InstantShopState(listOf(InstantShopItem("p9", 3)))))

        // The one-argument getParcelableExtra is deprecated, hence the suppression. The arguments
        // are read under the key argNavArgs from the next intent the activity started.
        @Suppress("DEPRECATION")
        assertEquals(
            BasketScreenArgs.InstantShop(InstantShopNavigationParam(listOf(InstantShopItemNavigationParam("p9", 3)))),
            shadowOf(activity).nextStartedActivity.getParcelableExtra<BasketScreenArgs>("argNavArgs"),
        )
    }
}
