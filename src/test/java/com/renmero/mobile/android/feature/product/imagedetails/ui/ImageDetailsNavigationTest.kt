package com.renmero.mobile.android.feature.product.imagedetails.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragment
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentArgs
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentCallback
import com.renmero.mobile.android.feature.product.details.ui.offlineProductDetailsViewModels
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The product images destination of the product page's graph: tapping the page's image opens the images screen on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ImageDetailsNavigationTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun tappingTheProductImageOpensTheImages() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val urls = UrlBuilder { path, size -> "https://img.example/$path?w=$size" }
        app.viewModels = offlineProductDetailsViewModels(app, standInRetrofit(server).create(ProductApi::class.java), imageUrls = urls)
        app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
        val fragment = ProductDetailsFragment().apply {
            arguments = ProductDetailsFragmentArgs(ProductDetailsArgs("p-1008", AnalyticsProductListData(null, 0))).toBundle()
        }
        HiltHostActivity.start().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val image = hasClickAction() and hasAnyAncestor(hasTestTag("product_details_image_carousel"))
        composeRule.waitUntil(15_000) { composeRule.onAllNodes(image, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        composeRule.onAllNodes(image, useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)

        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithTag(ImageDetailKeys.INSTANCE.imageTestTag(0)).fetchSemanticsNodes().isNotEmpty() }
    }
}
