/*
 * Builds a real NotificationPreferencesViewModel around a marketing section with one preference, a
 * saver whose repository always fails, and a notification handler fake that records what it is
 * asked to show. The test then ticks the preference and navigates up. The unconfined Main
 * dispatcher lets the failed save finish before the assertions run, so the shown error, the saving
 * flag and the toggle state can all be checked synchronously.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.BuildInfo
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPermissionUseCase
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesMapper
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesSaver
import com.renmero.mobile.android.feature.settings.domain.usecase.SectionPreferenceUpdater
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.NotificationPreferencesAnalytics
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.performancemonitoring.PerformanceMonitorWrapper
import com.renmero.mobile.android.feature.settings.ui.mapper.PreferencesLabelMapper
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Saving a notification preferences section: a failed save shows the not-set error, keeps the ticked choice and clears the saving flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPreferencesSaveRulesTest {

    /**
     * Replacing Main with Unconfined runs coroutines launched on Main inline, so onNavigateUp
     * returns only after the save has failed and been handled.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    /**
     * Restores the real Main dispatcher so the replacement does not carry over into other tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aFailedSaveShowsTheNotSetErrorAndClearsTheSavingFlag() {
        val app = RuntimeEnvironment.getApplication()
        // Each addNotification call is recorded as a pair of its first two arguments, a status and
        // a message.
        val shown = mutableListOf<Pair<Any?, Any?>>()
        val flags = IsFeatureEnabledUseCase { false }
        // The same labels instance is used in the assertion below, so the expected message is
        // whatever notSetLabel resolves to from the app's resources.
        val labels = PreferencesLabelMapper(DateTimeFormatter2(fake(), fake(), fake(), fake()), app.resources, flags)
        val section = NotificationPreferencesSection.OspManaged(
            type = NotificationPreferencesSection.Type.MARKETING,
            title = "Offers",
            headerText = null,
            footers = emptyList(),
            groups = listOf(
                NotificationPreferencesSection.Group(
                    title = "Email",
                    subtitle = null,
                    badge = null,
                    items = listOf(NotificationPreferencesSection.Preference("email", "Emails", null, false, emptySet())),
                ),
            ),
        )
        // The section reaches the view model through its saved state under the key "section". The
        // repository fake ignores both arguments and answers every call with a Failure.
        val viewModel = NotificationPreferencesViewModel(
            SavedStateHandle(mapOf("section" to section)),
            NotificationPreferencesSaver(fake<NotificationPreferencesRepository> { _, _ -> Result.Failure(IllegalStateException("down")) }),
            NotificationPreferencesAnalytics(FakePageViewTracker()),
            fake { name, args -> if (name == "addNotification") shown += args!![0] to args[1]; null },
            fake(), fake(),
            NotificationPreferencesMapper(), SectionPreferenceUpdater(), NotificationPermissionUseCase(BuildInfo(), stub { true }), flags,
            labels, PerformanceMonitorWrapper(stub()), fake(), fake(),
        )

        // Ticks the "email" preference, which was loaded unchecked, so the section now differs
        // from its loaded state.
        viewModel.onToggleChanged("email", true)
        // Navigating up after the change is what triggers the save here; the test makes no
        // explicit save call.
        viewModel.onNavigateUp()

        // Exactly one notification is shown, with the error status and the not-set label.
        assertEquals(listOf(NotificationStatus.ERROR to labels.notSetLabel), shown)
        assertEquals(false, viewModel.state.value.isSavingChanges)
        // After the failure the preference is still ticked; it is not reverted to the loaded
        // false.
        val kept = (viewModel.state.value.section as NotificationPreferencesSection.OspManaged).groups.single().items.single()
        assertEquals(true, kept.isChecked)
    }
}
