package com.renmero.mobile.android.feature.checkout.summary.ui

import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.common.customtab.CustomTabWarmer
import com.renmero.mobile.android.feature.common.uri.ChromeCustomTabsEngine
import com.renmero.mobile.android.injection.AppModule
import com.renmero.mobile.android.feature.checkout.summary.ui.mapper.CheckoutSummaryMapper
import com.renmero.mobile.android.lib.checkout.domain.model.Consent
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandlerImpl
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The extended terms sheet: placing the order needs the consent ticked; then it posts the accepted result and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ExtendedTaCDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun placingTheOrderNeedsTheConsentThenPostsTheResult() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val engine = ChromeCustomTabsEngine(app, StringToUriMapper(), CustomTabWarmer(StringToUriMapper(), dispatchers, app))
        app.injectors = listOf(ExtendedTaCDialogListener::class.java)
        app.inject = { ExtendedTaCDialogFragmentInjector.injectUri(it as ExtendedTaCDialogFragment, AppModule.provideDeepLinkHandler(DeepLinkHandlerImpl(engine))) }
        app.viewModels = mapOf(TermsAndConditionsViewModel::class.java to { handle -> TermsAndConditionsViewModel(CheckoutSummaryMapper(app.resources), handle) })
        val activity = HiltHostActivity.start()
        val fm = activity.supportFragmentManager
        val results = mutableListOf<Bundle>()
        fm.setFragmentResultListener("ExtendedTaCDialogFragmentRequest", activity) { _, result -> results += result }

        val terms = ExtendedTermsAndConditions("https://example.com/privacy", listOf(Consent("I am over 18", null, null)))
        ExtendedTaCDialogFragment.newInstance(terms).show(fm, "tac")
        fm.executePendingTransactions()

        val placeOrder = app.getString(ResourceIds.placeOrder)
        composeRule.onNodeWithText(placeOrder).performScrollTo().performClick()
        composeRule.waitForIdle()
        assertNotNull(fm.findFragmentByTag("tac"))
        assertEquals(0, results.size)

        composeRule.onNodeWithText("I am over 18", substring = true).performScrollTo().performClick()
        composeRule.onNodeWithText(placeOrder).performScrollTo().performClick()
        composeRule.waitForIdle()
        fm.executePendingTransactions()

        assertEquals(listOf(1), results.map { it.getInt("ExtendedTaCDialogFragmentResult") })
        assertNull(fm.findFragmentByTag("tac"))
    }
}
