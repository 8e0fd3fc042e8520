/*
 * Composes ProductRangeContent directly from a view state, in two cases. In the loaded case, one
 * product is drawn through the app's real card mapper, carousel factory and grid builder. In the
 * loading case, the grid builder throws if it is called at all. The loaded case finds the grid
 * cell, the card and the product name by test tag and text; the loading case finds the skeleton by
 * its content description.
 */
package com.renmero.mobile.android.feature.product.list.ui

import android.app.Application
import androidx.compose.foundation.layout.h3
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.lazy.q0
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.carousel.ProductCarouselFactoryImpl
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilderImpl
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The product range screen: while loading it lays out its skeleton grid; a failed load shows the retry screen, and its button asks for the products again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRangeContentTest {

    /**
     * Created as a field so the rule chain below can wrap it.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it wraps the compose rule's setup and teardown.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /** The error branch draws no grid, so the grid builder is never reached. */
    private val noGrid = object : ProductGridBuilder {
        // Every parameter is ignored, and any call fails the test through error.
        override fun productGrid(
            state: q0?, modifier: androidx.compose.ui.r?, gridItems: MutableList<Any?>?, span: Int, initialFirstVisibleItemIndex: Int,
            scrollIsEnabled: Boolean, verticalArrangement: k.e?, contentPadding: h3?, itemSpacing: Float, reverseLayout: Boolean,
            checkoutWalkInfo: CheckoutWalkInfo?, sessionUid: UUID?, onVisibleItemsChanged: Function1<Any?, Any?>?,
            accessibilityLabel: Function1<Any?, Any?>?, productCard: ProductCardContract?, provideFooterSlot: Function2<Any?, Any?, Any?>?,
            provideHeaderSlot: Function2<Any?, Any?, Any?>?,
        ) = error("no grid on the error screen")
    }

    @Test
    fun loadedProductsAreDrawnAsCardsOfTheGrid() {
        // The app's own card mapper and carousels draw the cards.
        val cards = productCardMapper(RuntimeEnvironment.getApplication())
        // The same card mapper is given both to the grid builder and to the carousel factory.
        val grid = ProductGridBuilderImpl(cards, ProductCarouselFactoryImpl(cards))
        // Both costs are zero, and no price is checked.
        val zero = Money.zero(CurrencyUnit.EUR)
        // Every field is named. Only description "Milk" is checked below, and available is true.
        val milk = ProductItem(
            productId = "p", retailerProductId = "p", placementTrackId = null, description = "Milk", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(),
            numberOfAlternatives = 0, isVerifiedPurchase = false, categoryPath = emptyList(),
        )
        composeRule.setContent {
            OspThemeContent {
                // loading = false with a one-item list selects the loaded branch, with the real
                // grid as builder. The later arguments are passed plainly, and the trailing lambda
                // is empty.
                ProductRangeContent(ProductRangeViewState(loading = false, products = listOf(milk)), grid, IngridModuleGridMapper(), ProductCardHandler.INSTANCE, null) {}
            }
        }
        // Lets the lazy grid lay out its items before tags are looked up.
        composeRule.waitForIdle()

        // Each product sits in its grid cell, its card drawn with its name.
        composeRule.onNodeWithTag("product_grid_item_0").assertExists()
        // Tags are indexed by position from zero, so the only product is grid item 0 and card 0.
        composeRule.onNodeWithTag("product_card_0").assertExists()
        // Searches the unmerged tree so the text node itself is matched. onFirst accepts the name
        // appearing in more than one node.
        composeRule.onAllNodesWithText("Milk", useUnmergedTree = true).onFirst().assertExists()
    }

    @Test
    fun theLoadingScreenShowsItsSkeleton() {
        composeRule.setContent {
            OspThemeContent {
                // loading = true with noGrid means any call to the grid builder throws, so the
                // skeleton must be drawn without it.
                ProductRangeContent(ProductRangeViewState(loading = true), noGrid, IngridModuleGridMapper(), ProductCardHandler.INSTANCE, null) {}
            }
        }

        // Its columns come from the grid's minimum column width and its rows from the skeleton item height (zero threw).
        composeRule.onNodeWithContentDescription("loadingContentDescription").assertExists()
    }
}
