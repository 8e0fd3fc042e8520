package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.BuildInfo
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences
import com.renmero.mobile.android.feature.settings.domain.model.PreferenceToUpdate
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPermissionUseCase
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesMapper
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesSaver
import com.renmero.mobile.android.feature.settings.domain.usecase.SectionPreferenceUpdater
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.NotificationPreferencesAnalytics
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.performancemonitoring.PerformanceMonitorWrapper
import com.renmero.mobile.android.feature.settings.ui.mapper.PreferencesLabelMapper
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A notification preferences page: a ticked preference is saved with the section's changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class NotificationPreferencesFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aTickedPreferenceIsSaved() {
        val saved = mutableListOf<Any?>()
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val flags = IsFeatureEnabledUseCase { false }
        app.injectors = listOf(NotificationPreferencesFragmentInjector::class.java)
        app.viewModels = mapOf(
            NotificationPreferencesViewModel::class.java to { handle ->
                NotificationPreferencesViewModel(
                    handle, NotificationPreferencesSaver(fake<NotificationPreferencesRepository> { _, args -> saved += args!![0]; Result.Success(Unit) }),
                    NotificationPreferencesAnalytics(FakePageViewTracker()), SaltNotificationManager(Dispatchers.Unconfined) { 0L }, fake(), fake(),
                    NotificationPreferencesMapper(), SectionPreferenceUpdater(), NotificationPermissionUseCase(BuildInfo(), stub { true }), flags,
                    PreferencesLabelMapper(DateTimeFormatter2(fake(), fake(), fake(), fake()), app.resources, flags), PerformanceMonitorWrapper(stub()),
                    fake(), fake(),
                )
            },
        )
        val section = NotificationPreferencesSection.OspManaged(
            type = NotificationPreferencesSection.Type.COMMUNICATION,
            title = "Order updates",
            headerText = null,
            footers = emptyList(),
            groups = listOf(
                NotificationPreferencesSection.Group(
                    title = "Delivery",
                    subtitle = null,
                    badge = null,
                    items = listOf(NotificationPreferencesSection.Preference("sms", "Text messages", null, false, emptySet())),
                ),
            ),
        )
        val activity = HiltHostActivity.start()
        val fragment = NotificationPreferencesFragment().apply { arguments = bundleOf("section" to section) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithTag("checkbox_sms").performClick()
        composeRule.onNodeWithTag("save_changes_button").performScrollTo().performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(NotificationPreferences(listOf(PreferenceToUpdate("sms", true)))), saved)
    }
}
