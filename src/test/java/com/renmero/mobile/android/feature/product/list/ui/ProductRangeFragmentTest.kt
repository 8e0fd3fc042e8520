package com.renmero.mobile.android.feature.product.list.ui

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performCustomAccessibilityActionWithLabel
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import localserver.LocalServer
import localserver.standInRetrofit
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.product.list.ui.mapper.ProductListStateMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.details.data.productDetailsRepository
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.product.card.ui.mapper.productGridBuilder
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase

/**
 * The product range page: it asks for the products of its arguments, and after a failed load its retry asks again; its products
 * show in the grid, and a card's add puts its product in the basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductRangeFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aFailedLoadOfTheRangeIsRetried() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val requested = mutableListOf<List<String>>()
        val products = fake<ProductListUseCase> { _, args -> requested += (args!![0] as List<String>); Result.Failure(IllegalStateException("offline")) }
        app.injectors = listOf(ProductRangeFragmentInjector::class.java)
        app.inject = {
            ProductRangeFragmentFields.setProductCardFactory(it as ProductRangeFragment, stub())
            ProductRangeFragmentFields.setAdvertisementMapper(it, IngridModuleGridMapper())
        }
        app.viewModels = mapOf(
            ProductListViewModel::class.java to { handle ->
                ProductListViewModel(
                    products, ProductListStateMapper(fake<FilterItemsUseCase> { _, args -> args!![0] }), FakePageViewTracker(), stub(), stub(), handle,
                    fake<ProductCardContract.ProductCardFactory> { _, _ -> ProductCardHandler.INSTANCE },
                )
            },
        )
        val fragment = ProductRangeFragment().apply { arguments = ProductRangeFragmentArgs(arrayOf("p1", "p2")).toBundle() }

        HiltHostActivity.start().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.onNodeWithText("emptyListAction").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(listOf("p1", "p2"), listOf("p1", "p2")), requested)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theRangesProductsShowInItsGridAndACardsAddPutsItInTheBasket() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        val saved = mutableListOf<BasketChange>()
        try {
            // The app's product list use case and mappers over the stand-in's products.
            val repository = productDetailsRepository(app, standInRetrofit(server).create(ProductApi::class.java))
            // The app's own card mapper and carousels draw the cards.
            val cardMapper = productCardMapper(app)
            val addItem = addBasketItemUseCase(saved)
            val cards = productCardPresenterFactory(app.resources, addItem)
            app.injectors = listOf(ProductRangeFragmentInjector::class.java)
            app.inject = {
                ProductRangeFragmentFields.setProductCardFactory(it as ProductRangeFragment, productGridBuilder(cardMapper))
                ProductRangeFragmentFields.setAdvertisementMapper(it, IngridModuleGridMapper())
            }
            app.viewModels = mapOf(
                ProductListViewModel::class.java to { handle ->
                    ProductListViewModel(
                        com.renmero.mobile.android.feature.product.domain.usecase.ProductListUseCase(repository), ProductListStateMapper(fake<FilterItemsUseCase> { _, args -> args!![0] }), FakePageViewTracker(), stub(), stub(), handle, cards,
                    )
                },
            )
            val fragment = ProductRangeFragment().apply { arguments = ProductRangeFragmentArgs(arrayOf("p-1004", "p-1005")).toBundle() }
            HiltHostActivity.start().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRule.onAllNodesWithTag("product_card_0").fetchSemanticsNodes().isNotEmpty()
            }

            composeRule.onNodeWithTag("product_grid_item_0").assertExists()
            composeRule.onAllNodesWithText("White bread, 800 g", useUnmergedTree = true).onFirst().assertExists()
            composeRule.onAllNodesWithText("1.25", substring = true, useUnmergedTree = true).onFirst().assertExists()
            composeRule.onNodeWithTag("product_card_0").performCustomAccessibilityActionWithLabel("addProductAction")
            composeRule.waitForIdle()

            assertEquals(listOf("p-1004" to 1), saved.map { it.retailerProductId to it.delta })
        } finally {
            server.stop()
        }
    }
}
