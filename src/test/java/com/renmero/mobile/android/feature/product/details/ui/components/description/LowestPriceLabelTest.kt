/*
 * Composes ProductDetailsPrice.lowestPriceLabel in the app theme for a reference price of 3.80,
 * then checks the text under its test tag.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product page's lowest-price label (a default reference price, as ProductLabelMapper maps it) shows the price. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LowestPriceLabelTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun labelShowsThePrice() {
        // The price text plus the default label and default accessibility label resource ids, the
        // pair used for a default reference price.
        val price = ReferencePriceUIModel("3.80", ResourceIds.referencePriceDefaultLabel, ResourceIds.referencePriceDefaultAccessibilityLabel)
        composeRule.setContent {
            OspThemeContent {
                ProductDetailsPrice.lowestPriceLabel(price, r.of(currentComposer), 0)
            }
        }

        // A substring match, so the label may surround the price with other words and still pass.
        composeRule.onNodeWithTag("product_details_lowest_price").assertTextContains("3.80", substring = true)
    }
}
