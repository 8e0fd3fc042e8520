package com.renmero.mobile.android.feature.missingitems.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.navigation.BasketIntentFactoryImpl
import com.renmero.mobile.android.feature.basket.navigation.BasketNavigator
import com.renmero.mobile.android.feature.missingitems.navigation.BasketMissingItemsNavigator
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsBasketRoute
import com.renmero.mobile.android.feature.product.alternatives.navigation.ProductAlternativesNavigator
import com.renmero.mobile.android.feature.product.card.ProductCardPresenterFactory
import com.renmero.mobile.android.feature.product.domain.analytics.ProductAnalyticsMapperImpl
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import com.renmero.mobile.android.lib.product.alternatives.navigation.AlternativesArgs
import com.renmero.mobile.android.lib.product.alternatives.navigation.AlternativesTarget
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.lib.common.orderchanges.OrderChangeFormatter
import com.renmero.mobile.android.lib.product.ui.model.sampleProductUIModel
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.mapper.QuickAddProductMapper
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The missing items page after items could not all be added: each shown item is reported as a product impression
 * through the page's product card, which opens no alternatives sheet; continuing opens the basket (its route,
 * BasketMissingItemsNavigator, restarts the main screen on the basket).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MissingItemsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun showingTheMissingItemsReportsThemAndContinuingOpensTheBasket() {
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
        // The impression reporter has no implementation in the build: it records; the card maps with the app's mapper.
        val reported = mutableListOf<String>()
        val impressions = mutableListOf<AnalyticsProductItem>()
        val reporter = fake<ProductCallbacks> { name, args ->
            reported += name
            if (name == "onSortChanged") impressions += args!![0] as AnalyticsProductItem
            null
        }
        // The app's product card, with the alternatives sheet's navigator, which records the sheet it would open.
        val alternatives = mutableListOf<AlternativesArgs>()
        val cardFactory = ProductCardPresenterFactory(
            unused(), EventIdProvider { UUID.randomUUID() }, reporter,
            NavigatorRegistry(mapOf(AlternativesTarget::class.java to ProductAlternativesNavigator { _, args -> alternatives += args })),
            unused(), unused(), app.resources, unused(), unused(), unused(), QuickAddPageViewReporter(fake()), QuickAddProductMapper(),
            unused(), ProductAnalyticsMapperImpl(), unused(),
        )
        var cards: ProductCardContract? = null
        val cheddar = sampleProductUIModel("Cheddar").product
        val items = MissingItemsMapper(
            fake<OrderChangeFormatter> { name, _ -> if (name == "formatTitle") "Cheddar, 2 missing" else "Out of stock" },
            productCardMapper(app),
        )
        app.viewModels = mapOf(
            MissingItemsViewModel::class.java to { handle ->
                MissingItemsViewModel(FakePageViewTracker(), items, handle, reporter, cardFactory, fake())
                    .also { cards = it.productCardDelegate }
            },
        )
        val activity = HiltHostActivity.start()
        val missing = UnavailableItem(cheddar, 2, UnavailableReason.OUT_OF_STOCK)
        val fragment = MissingItemsFragment().apply {
            arguments = bundleOf("addAllToBasketResult" to AddAllToBasketResult(MissingItemsNavigationEvent.GoToBasket, "error", null, listOf(missing)))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()

        // The card maps the shown item for analytics (its id, name and price at position 0) and hands it to the reporter's
        // impression member (onSortChanged); it neither tells the reporter of alternatives shown (onFavouriteToggled) nor
        // asks for the alternatives sheet.
        assertEquals(
            listOf(listOf("Cheddar", "Cheddar", Money.zero(CurrencyUnit.EUR), 0)),
            impressions.map { listOf(it.retailerProductId, it.name, it.price, it.index) },
        )
        assertTrue("onSortChanged" in reported)
        assertTrue("onFavouriteToggled" !in reported)
        assertNull(cards!!.itemsFlow.value.value)
        assertEquals(emptyList<AlternativesArgs>(), alternatives)

        composeRule.onNodeWithTag("continue_button").performClick()
        composeRule.waitForIdle()

        val basket = shadowOf(activity).nextStartedActivity
        assertTrue(basket.getBooleanExtra("argIsBasketNavigation", false))
        @Suppress("DEPRECATION")
        assertEquals(BasketScreenArgs.Regular(), basket.getParcelableExtra<BasketScreenArgs>("argNavArgs"))
    }
}
