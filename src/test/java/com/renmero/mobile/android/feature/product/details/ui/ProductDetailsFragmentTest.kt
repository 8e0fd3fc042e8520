package com.renmero.mobile.android.feature.product.details.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates
import com.renmero.mobile.core.basket.domain.model.Basket
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.basketLimitChecker

/**
 * The in-app product page: opened with its arguments, it loads the product; a product the server stand-in serves shows
 * its name and price, and when the load fails it shows the error screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductDetailsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aLoadedProductShowsItsNameAndPrice() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        try {
            app.viewModels = offlineProductDetailsViewModels(app, standInRetrofit(server).create(ProductApi::class.java))
            app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
            open("p-1008")

            composeRule.waitUntil(15_000) { composeRule.onAllNodesWithText("Mature cheddar, 400 g", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithText("£3.80", substring = true, useUnmergedTree = true).assertExists()
            composeRule.onNodeWithTag("product_details_error_screen").assertDoesNotExist()
        } finally {
            server.stop()
        }
    }

    @Test
    fun quickAddPutsOneOfTheProductInTheBasket() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        val saved = mutableListOf<BasketChange>()
        try {
            val addItem = addBasketItemUseCase(saved)
            val limit = basketLimitChecker()
            val loggedIn = fake<AuthPreferences> { name, _ -> name == "isLoggedIn" }
            app.viewModels = offlineProductDetailsViewModels(app, standInRetrofit(server).create(ProductApi::class.java), loggedIn, addItem, limit)
            app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
            open("p-1008")
            composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag("product_details_quick_add_button", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

            composeRule.onNodeWithTag("product_details_quick_add_button", useUnmergedTree = true).performClick()
            composeRule.waitForIdle()

            assertEquals(listOf("p-1008" to 1), saved.map { it.retailerProductId to it.delta })
        } finally {
            server.stop()
        }
    }

    @Test
    fun quickAddWhenLoggedOutStartsTheLoginAndAddsNothing() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        val saved = mutableListOf<BasketChange>()
        val logins = mutableListOf<Any?>()
        try {
            val addItem = addBasketItemUseCase(saved)
            val auth = fake<AuthLoginHandler> { name, args -> if (name == "startLogin") logins += args!![0]; null }
            val navigator = ProductDetailsNavigatorImpl(unused(), auth, unused(), unused(), unused(), unused(), AdvertisementActionHandler(unused(), StringToUriMapper(), unused()), unused())
            app.viewModels = offlineProductDetailsViewModels(
                app, standInRetrofit(server).create(ProductApi::class.java), fake { _, _ -> false }, addItem, unused(), navigator,
            )
            app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
            open("p-1008")
            composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag("product_details_quick_add_button", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

            composeRule.onNodeWithTag("product_details_quick_add_button", useUnmergedTree = true).performClick()
            composeRule.waitForIdle()

            assertEquals(1, logins.size)
            assertEquals(emptyList<BasketChange>(), saved)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aProductInTheBasketShowsItsBasketQuantity() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        val zero = Money.zero(CurrencyUnit.GBP)
        val store = BasketStateStoreWithUpdates().apply {
            setBasket(Basket(
                synchronized = true, itemsPerGroups = listOf(Basket.ItemsPerGroup(null, listOf(Basket.Item("p-1008", "p-1008", 3, 0, false, null)))),
                totals = Totals(zero, zero, zero, zero, zero, zero, null),
                checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
                checkoutCorrelationId = "correlation", orderId = "order", isCheckedOut = false, isOrderEdit = false,
                orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
            ))
        }
        try {
            app.viewModels = offlineProductDetailsViewModels(
                app, standInRetrofit(server).create(ProductApi::class.java), unused(), unused(), unused(), unused(), store,
            )
            app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
            open("p-1008")
            composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag("product_details_quick_add_button", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

            composeRule.onAllNodesWithText("3", useUnmergedTree = true).onFirst().assertExists()
        } finally {
            server.stop()
        }
    }

    @Test
    fun theSimilarProductsGoToThePagesCarousel() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        val shown = mutableListOf<List<String>>()
        val carousel = fake<ProductCarouselComposable> { name, args ->
            if (name == "invoke") shown += (args!![1] as List<*>).map { (it as ProductItem).retailerProductId }
            null
        }
        try {
            app.viewModels = offlineProductDetailsViewModels(
                app, standInRetrofit(server).create(ProductApi::class.java), unused(), unused(), unused(), unused(), BasketStateStoreWithUpdates(), carousel,
            )
            app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
            open("p-1008")

            composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag("product_details").fetchSemanticsNodes().isNotEmpty() }
            // The list scrolls down until the page's similar products carousel (the dairy products but this one) is drawn.
            composeRule.waitUntil(15_000) {
                if (shown.isEmpty()) composeRule.onNodeWithTag("product_details").performTouchInput { swipeUp() }
                shown.isNotEmpty()
            }
            assertEquals(listOf("p-1005", "p-1006", "p-1007"), shown.last())
        } finally {
            server.stop()
        }
    }

    private fun open(productId: String) {
        val fm = HiltHostActivity.start().supportFragmentManager
        val fragment = ProductDetailsFragment().apply {
            arguments = ProductDetailsFragmentArgs(ProductDetailsArgs(productId, AnalyticsProductListData(null, 0))).toBundle()
        }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()
    }

    @Test
    fun aFailedLoadShowsTheErrorScreen() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.viewModels = offlineProductDetailsViewModels(app)
        app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
        open("rp1")

        composeRule.onNodeWithTag("product_details_error_screen").assertExists()
    }
}
