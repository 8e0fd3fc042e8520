package com.renmero.mobile.android.feature.product.alternatives.ui

import android.os.Looper
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.feature.product.alternatives.navigation.ProductAlternativesNavigator
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.domain.usecase.ProductLookupUseCase
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketUseCases
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.alternatives.navigation.AlternativesTarget
import com.renmero.mobile.android.lib.product.card.ProductCardAction
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.details.data.productDetailsRepository
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase

/**
 * The alternatives sheet, opened as a product card opens it (the card's ShowProductAlternativesBottomSheet action through
 * the app's navigator and the sheet's launcher): it shows the shop's alternatives, each card as wide as a carousel card,
 * and a card's add puts that product in the basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class, qualifiers = "w411dp-h891dp")
class ProductAlternativesBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theSheetShowsTheAlternativesAndACardsAddPutsItInTheBasket() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        val saved = mutableListOf<BasketChange>()
        try {
            val repository = productDetailsRepository(app, standInRetrofit(server).create(ProductApi::class.java))
            // The app's product card for a signed-in shopper, whose navigator opens the sheet through its launcher.
            val addItem = addBasketItemUseCase(saved)
            val cards = productCardPresenterFactory(
                app.resources, addItem,
                navigators = NavigatorRegistry(mapOf(AlternativesTarget::class.java to ProductAlternativesNavigator(ProductAlternativesBottomSheetLauncher()))),
            )
            val all = object : FilterItemsUseCase { override fun <T> filterItems(list: List<T>): List<T> = list }
            app.injectors = listOf(ProductAlternativesBottomSheetComponent::class.java)
            app.viewModels = mapOf(
                AlternativesViewModel::class.java to { handle ->
                    AlternativesViewModel(
                        handle, ProductAlternativesStateMapper(productCardMapper(app)),
                        ProductLookupUseCase(repository), { false }, FakePageViewTracker(), stub(),
                        SaltNotificationManager(Dispatchers.Main) { 3000L }, cards,
                        BasketUseCases(all, addItem, unused(), unused(), unused(), unused(), unused(), unused(), unused()),
                    )
                },
            )
            val activity = HiltHostActivity.start()
            val page = cards.create(PageId.PRODUCT_DETAILS, false, null, null, null, null, null, true, null)

            runBlocking {
                page.showProductSheet(
                    ProductCardAction.ShowProductAlternativesBottomSheet(cheddar(), PageId.PRODUCT_DETAILS, AnalyticsProductListBase.ProductAlternatives("product_details")),
                    activity, activity.supportFragmentManager,
                )
            }
            activity.supportFragmentManager.executePendingTransactions()
            val card = { index: Int -> ProductCardTags.INSTANCE.productCardTag("product_alternatives_bottom_sheet", "_$index") }
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRule.onAllNodes(hasTestTag(card(1)), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }

            // Each card is as wide as the product carousel's cards.
            val width = Dp(app.resources.getDimension(DimenIds.productCardWidth) / app.resources.displayMetrics.density)
            composeRule.onNodeWithTag(card(0), useUnmergedTree = true).assertWidthIsEqualTo(width)
            val title = { index: Int -> hasTestTag("product_card_title") and hasAnyAncestor(hasTestTag(card(index))) }
            composeRule.onNode(title(0), useUnmergedTree = true).assertTextEquals("Salted butter, 250 g")
            composeRule.onNode(title(1), useUnmergedTree = true).assertTextEquals("Semi-skimmed milk, 2 litres")
            composeRule.onNodeWithTag("product_alternatives_bottom_sheet_lazy_row").performScrollToIndex(2)
            composeRule.onNode(title(2), useUnmergedTree = true).assertTextEquals("Free range eggs, 6 pack")
            composeRule.onNode(hasTestTag("counter_add_button") and hasAnyAncestor(hasTestTag(card(2))), useUnmergedTree = true).performClick()
            composeRule.waitForIdle()

            assertEquals(listOf("p-1007" to 1), saved.map { it.retailerProductId to it.delta })
        } finally {
            server.stop()
        }
    }

    private fun cheddar() = ProductItem(
        productId = "p-1008", retailerProductId = "p-1008", placementTrackId = null, description = "Cheddar", productSize = "",
        isFeatured = false, price = Price(null, null, finalCost = Money.zero(CurrencyUnit.GBP), originalCost = Money.zero(CurrencyUnit.GBP)),
        grossPrice = null, isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
        inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = false, basketInfo = BasketInfo(0, false),
        isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null, crossSell = false, taxCodes = emptyList(),
        numberOfAlternatives = 3, isVerifiedPurchase = false, categoryPath = emptyList(),
    )
}
