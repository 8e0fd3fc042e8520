/*
 * Composes RecommendedProductsBottomSheetContent inside AppTheme from a state made of one source
 * product and one recommendation model, with EmptyProductListener as the product listener and a
 * lambda that counts close calls, then looks up nodes by text and tag and clicks the close button.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.productview.ProductItem
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.lib.product.ui.model.sampleProductUIModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recommended-products sheet: the original product and a card per recommendation; the close button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendedProductsBottomSheetContentTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so JUnit applies it before composeRule starts and
     * ends it only after composeRule is torn down.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun showsRecommendationsAndCloses() {
        // A count rather than a flag, so the final check also fails if one click closes the sheet
        // twice.
        var closed = 0
        val state = RecommendedProductsBottomSheetState(
            ProductItem("Milk", null),
            uiModels = listOf(sampleProductUIModel("Butter")),
        )
        composeRule.setContent {
            AppTheme {
                RecommendedProductsBottomSheetContent(state, EmptyProductListener.INSTANCE, null) { closed++ }
            }
        }

        composeRule.onNodeWithText("Milk").assertExists()
        // The expected tag comes from ProductCardTags with the sheet's name and the suffix "_0",
        // so it has to match how the sheet tags its one recommendation card.
        composeRule.onNodeWithTag(ProductCardTags.INSTANCE.productCardTag("recommended_products_bottom_sheet", "_0"))
            .assertExists()
        composeRule.onNodeWithTag("bottom_sheet_title_close_button").performClick()

        assertEquals(1, closed)
    }
}
