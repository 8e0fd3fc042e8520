/*
 * Shows one sample product inside RecommendedProductsBottomSheetContent and checks its product
 * card through Compose semantics. The listener delegates to EmptyProductListener and records only
 * adds and opens in calls, so invoking an accessibility action can be traced to the listener
 * method it reached. actionsOf turns the card's custom accessibility actions into a map from label
 * to action. The tests look actions up by the localized labels that label() reads.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.feature.product.recommend.dialog.RecommendedProductsBottomSheetContent
import com.renmero.mobile.android.feature.product.recommend.dialog.RecommendedProductsBottomSheetState
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.sampleProductUIModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import com.renmero.mobile.android.core.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.renmero.mobile.android.core.ui.productview.ProductItem as SheetProduct

/**
 * A product card's accessibility actions follow its counter state: a card that can be added offers "add", an
 * age-restricted card offers "open the product" (never "add"); a card in the basket announces its quantity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductCardCounterActionsTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Records each listener call as text, for example "added Wine" after the add action runs on
     * the Wine card.
     */
    private val calls = mutableListOf<String>()

    /**
     * Class delegation sends every ProductListener method not overridden here to
     * EmptyProductListener.INSTANCE, so only these two calls are recorded.
     */
    private val listener = object : ProductListener by EmptyProductListener.INSTANCE {
        override fun onProductAdded(productItem: ProductItem, itemQuantity: Int, analyticsProductListData: AnalyticsProductListData) {
            calls += "added ${productItem.description}"
        }

        override fun onProductClicked(
            productItem: ProductItem,
            itemQuantity: Int,
            analyticsProductListData: AnalyticsProductListData,
            productDetailsScreenConfiguration: ProductDetailsScreenConfiguration?,
        ) {
            calls += "opened ${productItem.description}"
        }
    }

    /**
     * The sheet's own product is Milk, while the card under test is the model passed in, so
     * recorded calls name the card's product and not Milk.
     */
    private fun show(model: com.renmero.mobile.android.lib.product.ui.model.ProductUIModel) {
        composeRule.setContent {
            AppTheme {
                RecommendedProductsBottomSheetContent(
                    RecommendedProductsBottomSheetState(SheetProduct("Milk", null), uiModels = listOf(model)),
                    listener, null,
                ) {}
            }
        }
    }

    private fun actionsOf(state: CounterState): Map<String, () -> Boolean> {
        show(sampleProductUIModel("Wine", counterState = state))
        // The tag is built from the sheet's list id and the suffix _0 for the first, and only,
        // card.
        val node = composeRule.onNodeWithTag(ProductCardTags.INSTANCE.productCardTag("recommended_products_bottom_sheet", "_0"))
            .fetchSemanticsNode()
        // A node with no custom actions gives an empty map. If two actions share a label,
        // associate keeps the last one.
        return node.config.getOrNull(SemanticsActions.CustomActions).orEmpty().associate { it.label to it.action }
    }

    /**
     * Reads a formatted string resource from the application context, so labels match the text the
     * card itself uses.
     */
    private fun label(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Application>().getString(id, *args)

    @Test
    fun cardInTheBasketAnnouncesItsQuantity() {
        show(sampleProductUIModel("Wine", inBasket = 2))

        val quantity = label(R.string.salt_counter_card_cd_quantity, 2)
        // Guards the search below: the quantity text must contain the number, or finding it would
        // not show that the quantity is announced.
        assertTrue(quantity.contains("2"))
        // The search uses a substring match in the unmerged tree, and onFirst accepts several
        // matches, since the description may sit inside a longer one or repeat on nested nodes.
        composeRule.onAllNodes(hasContentDescription(quantity, substring = true), useUnmergedTree = true).onFirst().assertExists()
    }

    @Test
    fun addableCardOffersAdd() {
        val actions = actionsOf(CounterState.Add)

        // getValue fails the test if no action has this label; invoking the action runs it the way
        // an accessibility service would.
        actions.getValue(label(ResourceIds.addProductAction)).invoke()

        assertEquals(listOf("added Wine"), calls)
    }

    @Test
    fun ageRestrictedCardOffersOpeningTheProductNotAdding() {
        val actions = actionsOf(CounterState.AgeRestricted)

        // A key lookup, so the add label must be entirely absent from the card's actions.
        assertEquals(false, label(ResourceIds.addProductAction) in actions)
        actions.getValue(label(ResourceIds.productClickAction)).invoke()

        assertEquals(listOf("opened Wine"), calls)
    }
}
