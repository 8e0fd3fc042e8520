package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performCustomAccessibilityActionWithLabel
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingFormatter
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.feature.instalmentsbop.navigation.ProductDetailsPaymentInstalmentsNavigator
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The product's instalments sheet, opened by its navigator: shown with its plans, the apply-now link opens the apply url through the uri navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductDetailsPaymentInstalmentsBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    @OptIn(ExperimentalTestApi::class)
    fun theApplyNowLinkOpensTheApplyUrl() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val opened = mutableListOf<String>()
        val config = fake<ConfigModel> { name, _ -> if (name == "getBopUrl") "https://apply.example" else null }
        app.injectors = listOf(ProductDetailsPaymentInstalmentsBottomSheetFragmentInjector::class.java)
        app.inject = {
            if (it is ProductDetailsPaymentInstalmentsBottomSheetFragment) {
                ProductDetailsFragmentInjections.injectUri(it, fake<UriNavigator> { name, args -> if (name == "openUrl") opened += args!![0] as String; null })
            }
        }
        app.viewModels = mapOf(ProductDetailsViewModel::class.java to { handle -> ProductDetailsViewModel(handle, FinancingFormatter(), config) })
        val fm = HiltHostActivity.start().supportFragmentManager
        val plans = FinancingPlans(listOf(FinancingOption.FixedFinancingOption("Pay in 3", "p-1", "Three payments.", "Apply")), emptyList())

        ProductDetailsPaymentInstalmentsNavigator().showInstalments(fm, plans)
        fm.executePendingTransactions()
        composeRule.waitForIdle()

        composeRule.onNodeWithText("Pay in 3").assertExists()
        composeRule.onNodeWithText("instalmentsApplyNowText", substring = true)
            .performCustomAccessibilityActionWithLabel("instalmentsApplyNowLink")
        composeRule.waitForIdle()

        assertEquals(listOf("https://apply.example"), opened)
    }
}
