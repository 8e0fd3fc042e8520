package com.renmero.mobile.android.feature.product.details.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.BottomSheetMapper
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The configurable product sheet: its custom button hands the product id back as the sheet's result and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductDetailsBottomSheetScreenTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theCustomButtonReturnsTheProductAndCloses() {
        val configuration = ProductDetailsScreenConfiguration(
            setOf(ProductPlacement.BOTTOM_SHEET_TITLE, ProductPlacement.BOTTOM_SHEET_BUTTON),
            ButtonModel.CustomButtonModel("Choose", ButtonStyle2.Primary, ButtonSize.M),
        )
        val arguments = ProductDetailsBottomSheetFragment.newInstance(
            title = "Milk", productId = "p1", retailerProductId = "r1", analyticsData = AnalyticsProductListData(null, 0),
            productDetailsScreenConfiguration = configuration, trackPageViewEvent = false,
        ).requireArguments()
        val viewModel = ProductDetailsViewModel(SavedStateHandle.createHandle(null, arguments), BottomSheetMapper())
        val activity = HiltHostActivity.start()
        val results = mutableListOf<Bundle>()
        activity.supportFragmentManager.setFragmentResultListener("CONFIGURABLE_BOP_REQUEST_KEY", activity) { _, bundle -> results += bundle }
        var closed = 0

        activity.setContent {
            OspThemeContent {
                val state = viewModel.state.value
                ProductDetailsEventEffect(viewModel, { activity }, { closed++ })
                ProductDetailsBottomSheetContent(Modifier, state, {}, viewModel) {}
            }
        }
        composeRule.onNodeWithText("Milk").assertExists()
        composeRule.onNodeWithText("Choose").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf("p1" to false), results.map { it.getString("CONFIGURABLE_BOP_ARG_KEY") to it.getBoolean("IS_DISMISSED_KEY") })
        assertEquals(1, closed)
    }
}
