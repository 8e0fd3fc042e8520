package com.renmero.mobile.android.feature.missingitems.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.navigation.BasketIntentFactoryImpl
import com.renmero.mobile.android.feature.basket.navigation.BasketNavigator
import com.renmero.mobile.android.feature.missingitems.navigation.BasketMissingItemsNavigator
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsBasketRoute
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The missing items page after items could not all be added: continuing opens the basket (its route, BasketMissingItemsNavigator, restarts the main screen on the basket). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MissingItemsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun continuingAfterAFailedAddOpensTheBasket() {
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent(context, Activity::class.java)
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) = Unit
        }
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(MissingItemsFragmentComponent::class.java)
        app.inject = {
            (it as MissingItemsFragment).missingItemsScreenNavigation = MissingItemsNavigator(
                NavigatorRegistry(mapOf(MissingItemsBasketRoute::class.java to BasketMissingItemsNavigator(BasketNavigator(BasketIntentFactoryImpl(main), InstantShopNavigationMapper())))),
            )
        }
        val cards = fake<ProductCardContract> { name, _ -> if (name == "getItemsFlow") MutableStateFlow(EventState<Any>(null)) else null }
        app.viewModels = mapOf(
            MissingItemsViewModel::class.java to { handle ->
                MissingItemsViewModel(FakePageViewTracker(), MissingItemsMapper(null, null), handle, fake(), fake { _, _ -> cards }, fake())
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = MissingItemsFragment().apply {
            arguments = bundleOf("addAllToBasketResult" to AddAllToBasketResult(MissingItemsNavigationEvent.GoToBasket, "error", null, emptyList()))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithTag("continue_button").performClick()
        composeRule.waitForIdle()

        val basket = shadowOf(activity).nextStartedActivity
        assertTrue(basket.getBooleanExtra("argIsBasketNavigation", false))
        @Suppress("DEPRECATION")
        assertEquals(BasketScreenArgs.Regular(), basket.getParcelableExtra<BasketScreenArgs>("argNavArgs"))
    }
}
