package com.renmero.mobile.android.feature.product.alternatives.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.lib.product.ui.model.sampleProductUIModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The alternatives sheet: the original product's card and the alternatives' cards once loaded; while loading, the original card and a spinner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductAlternativesBottomSheetContentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private fun tag(suffix: String) = ProductCardTags.INSTANCE.productCardTag("product_alternatives_bottom_sheet", suffix)

    @Test
    fun showsOriginalAndAlternatives() {
        val state = ProductAlternativesBottomSheetState(
            loading = false,
            originalProductUIModel = sampleProductUIModel("Milk"),
            uiModels = listOf(sampleProductUIModel("Oat drink")),
        )
        composeRule.setContent {
            AppTheme {
                ProductAlternativesBottomSheetContent(state, EmptyProductListener.INSTANCE, null, {}, {})
            }
        }

        composeRule.onNodeWithTag(tag("_product_alternatives_bottom_sheet_original_product_card")).assertExists()
        composeRule.onNodeWithTag(tag("_0")).assertExists()
        composeRule.onNodeWithTag("product_alternatives_bottom_sheet_loading").assertDoesNotExist()
    }

    @Test
    fun loadingShowsSpinner() {
        composeRule.setContent {
            AppTheme {
                ProductAlternativesBottomSheetContent(
                    ProductAlternativesBottomSheetState(originalProductUIModel = sampleProductUIModel("Milk")),
                    EmptyProductListener.INSTANCE, null, {}, {},
                )
            }
        }

        composeRule.onNodeWithTag("product_alternatives_bottom_sheet_loading").assertExists()
    }
}
