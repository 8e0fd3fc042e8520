package com.renmero.mobile.android.feature.product.details.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The in-app product page: opened with its arguments, it loads the product and, when the load fails, shows the error screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductDetailsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aFailedLoadShowsTheErrorScreen() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.viewModels = offlineProductDetailsViewModels(app)
        app.injectors = listOf(ProductDetailsFragmentCallback::class.java)
        val fm = HiltHostActivity.start().supportFragmentManager
        val fragment = ProductDetailsFragment().apply {
            arguments = ProductDetailsFragmentArgs(ProductDetailsArgs("rp1", AnalyticsProductListData(null, 0))).toBundle()
        }

        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()

        composeRule.onNodeWithTag("product_details_error_screen").assertExists()
    }
}
