package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingFormatter
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product's instalments sheet as the app shows it: its apply-now link opens the provider's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductDetailsPaymentInstalmentsBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theApplyNowLinkOpensTheProvidersPage() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val opened = mutableListOf<String>()
        app.injectors = listOf(ProductDetailsPaymentInstalmentsBottomSheetFragmentInjector::class.java)
        app.inject = {
            ProductDetailsFragmentInjections.injectUri(it as ProductDetailsPaymentInstalmentsBottomSheetFragment, fake<UriNavigator> { name, args ->
                if (name == "openUrl") opened += args!![0] as String
                null
            })
        }
        app.viewModels = mapOf(
            ProductDetailsViewModel::class.java to { handle ->
                ProductDetailsViewModel(handle, FinancingFormatter(), fake<ConfigModel> { name, _ -> if (name == "getBopUrl") "https://apply.example" else null })
            },
        )
        val activity = HiltHostActivity.start()
        val plans = FinancingPlans(listOf(FinancingOption.FixedFinancingOption("Pay in 3", "p-1", "Three payments.", "Apply")), emptyList())
        ProductDetailsPaymentInstalmentsBottomSheetFragment.newInstance(plans).show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val link = app.getString(ResourceIds.instalmentsApplyNowLink)
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(link, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        val text = composeRule.onNode(hasText(link, substring = true)).fetchSemanticsNode()
        composeRule.runOnUiThread { text.config[SemanticsActions.CustomActions].single { it.label == link }.action() }
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("https://apply.example"), opened)
    }
}
