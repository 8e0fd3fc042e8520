package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.IncentiveConsentRepository
import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.IncentivePreferenceApi
import com.renmero.mobile.android.feature.marketing.preferences.incentive.domain.IncentiveConsentUseCase
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The marketing preferences incentive sheet: it opens on the app permissions page, continue shows the
 * marketing choice, and a failed save still finishes the onboarding step and closes the sheet. The
 * section shown, the choice and the failed save reach the page view tracker as events with those values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MarketingPreferencesDialogIncentiveBottomSheetDialogTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun aFailedSaveFinishesTheStepAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val handled = mutableListOf<OnboardingFlowElement>()
        val listeners = mutableListOf<(UUID) -> AnalyticsEvent>()
        val tracker = Proxy.newProxyInstance(PageViewTracker::class.java.classLoader, arrayOf(PageViewTracker::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            if (m.name == "setEventListener") listeners += args[0] as (UUID) -> AnalyticsEvent
            null
        } as PageViewTracker
        val api = fake<IncentivePreferenceApi> { throw IOException("offline") }
        val consent = IncentiveConsentUseCase(
            fake<AuthPreferences> { name -> if (name == "isLoggedIn") true else null },
            IncentiveConsentRepository(api, AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)),
            DeviceIdUseCase(AdIdentifier("device", fake { 0L })),
        )
        app.injectors = listOf(IncentiveDialogListener::class.java)
        app.viewModels = mapOf(
            MarketingPreferencesIncentiveViewModel::class.java to { _ ->
                MarketingPreferencesIncentiveViewModel(
                    consent,
                    tracker,
                    fake<PageViewIdProvider> { null },
                    DateTimeFormatter2(fake { null }, fake { null }, fake { null }, fake { null }),
                    OnboardingStateListener { handled += it },
                    MarketingPreferencePageEventMapper(),
                    fake<PerformanceTracer> { null },
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()
        val dialog = MarketingPreferencesDialogIncentiveBottomSheetDialog()

        dialog.show(activity.supportFragmentManager, "incentive")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithText(app.getString(ResourceIds.app_permissions_title)).assertExists()
        composeRule.onNodeWithTag("marketing_preferences_app_permissions_continue_button").performClick()
        composeRule.onNodeWithTag("marketing_communications_deny_button").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(OnboardingFlowElement.MarketingPreferencesIncentive), handled)
        assertTrue(dialog.isRemoving || dialog.dialog == null)
        val pageViewId = UUID.randomUUID()
        assertEquals(
            listOf(
                MarketingPreferencePageEventMapper.MarketingConsentEvent(pageViewId),
                MarketingPreferencePageEventMapper.MarketingConsentEvent(pageViewId, isConsentGiven = false),
                MarketingPreferencePageEventMapper.MarketingConsentEvent(
                    pageViewId,
                    status = MarketingPreferencePageEventMapper.ConsentStatus.ERROR,
                ),
            ),
            listeners.map { it(pageViewId) },
        )
    }
}
