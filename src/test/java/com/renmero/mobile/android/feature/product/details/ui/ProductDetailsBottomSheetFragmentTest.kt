package com.renmero.mobile.android.feature.product.details.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.os.BundleCompat
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.details.ProductDetailsBottomSheetNavigator
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.BottomSheetMapper
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun sectionsOf(configuration: ProductDetailsScreenConfiguration): Set<ProductPlacement>? {
        val fragment = ProductDetailsBottomSheetFragment.newInstance(
            title = "Milk",
            productId = "p1",
            retailerProductId = "r1",
            analyticsData = AnalyticsProductListData(null, 0),
            productDetailsScreenConfiguration = configuration,
            trackPageViewEvent = false,
        )
        val args = BundleCompat.getParcelable(fragment.requireArguments(), "productDetailsArgs", ProductDetailsArgs::class.java)
        assertEquals("p1", fragment.requireArguments().getString("product_id_key"))
        return args?.productDetailsScreenConfiguration?.enabledScreenSections
    }

    @Test
    fun aCustomButtonAddsTheBottomBarAndTheDefaultButtonLeavesTheSections() {
        val custom = ButtonModel.CustomButtonModel("Buy", ButtonStyle2.Primary, ButtonSize.M)
        assertEquals(
            setOf(ProductPlacement.DESCRIPTION, ProductPlacement.BOTTOM_BAR),
            sectionsOf(ProductDetailsScreenConfiguration(setOf(ProductPlacement.DESCRIPTION), custom)),
        )
        assertEquals(
            setOf(ProductPlacement.DESCRIPTION),
            sectionsOf(ProductDetailsScreenConfiguration(setOf(ProductPlacement.DESCRIPTION))),
        )
    }

    /** The sheet as the AI meal assistant opens it (through the product details launcher): it loads the product the stand-in serves. */
    @Test
    @Config(application = HiltStandInApp::class)
    fun theLauncherOpensTheSheetOnTheLoadedProduct() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val server = LocalServer().start()
        try {
            app.viewModels = offlineProductDetailsViewModels(app, standInRetrofit(server).create(ProductApi::class.java)) +
                (ProductDetailsViewModel::class.java to { handle -> ProductDetailsViewModel(handle, BottomSheetMapper()) })
            app.injectors = listOf(ProductDetailsSheetListener::class.java)
            val activity = HiltHostActivity.start()

            ProductDetailsBottomSheetNavigator().invoke(
                activity.supportFragmentManager,
                ProductDetailsNavigation(activity, "p-1008", 0.0, analyticsEvent = AnalyticsProductListData(null, -1), quantity = 1),
                "p-1008", null, true,
            )
            activity.supportFragmentManager.executePendingTransactions()

            composeRule.waitUntil(15_000) { composeRule.onAllNodesWithText("Mature cheddar, 400 g", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            server.stop()
        }
    }
}
