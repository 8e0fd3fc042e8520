/*
 * Builds AllNotificationsViewModel directly with its use case, mapper and performance monitor, a
 * flag use case fixed to one answer, and a NotificationPreferencesRepository stub that answers by
 * method name. Main is Dispatchers.Unconfined, so each refresh finishes within its call. One test
 * reads pushSettingsSectionState for each flag value. The other scripts a successful fetch and
 * then a failed one, to show that after the failure showSection sends no navigation event.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import android.app.Application
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.feature.settings.domain.usecase.GetNotificationPreferencesUseCase
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.mapper.NotificationSectionMapper
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.performancemonitoring.AllNotificationsPerformanceMonitor
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.performancemonitoring.PerformanceMonitoringNames
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.stub
import java.io.IOException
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

/**
 * The all-notifications page: the push settings row shows on Android 13 and later only while the new content flag
 * is off; a failed refresh shows the error and forgets the sections, so a tapped section opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllNotificationsRulesTest {

    /**
     * One COMMUNICATION section with no header, footers or groups; its type is what showSection is
     * asked for.
     */
    private val section = NotificationPreferencesSection.OspManaged(
        type = NotificationPreferencesSection.Type.COMMUNICATION, title = "Order updates", headerText = null, footers = emptyList(), groups = emptyList(),
    )

    /**
     * The repository stub answers only setPushEnabled, handing out the queued fetches one per call
     * in order; every other member returns null, and a call with an empty deque throws
     * NoSuchElementException.
     */
    private fun viewModel(newContent: Boolean, fetches: ArrayDeque<Any> = ArrayDeque()): AllNotificationsViewModel {
        // Answers newContent whatever flag is asked for; the same instance goes to both the use
        // case and the view model.
        val flags = IsFeatureEnabledUseCase { newContent }
        return AllNotificationsViewModel(
            GetNotificationPreferencesUseCase(stub<NotificationPreferencesRepository> { if (it == "setPushEnabled") fetches.removeFirst() else null }, flags),
            FakePageViewTracker(), stub(), AllNotificationsPerformanceMonitor(stub(), PerformanceMonitoringNames()),
            PerformanceMonitoringNames(), DeviceBuildInfo(), NotificationSectionMapper(RuntimeEnvironment.getApplication().resources), flags, stub(), NavigatorRegistry(emptyMap()),
        )
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun thePushSettingsRowShowsOnlyWithoutTheNewContent() {
        // Each assertion builds its own view model and reads its state without a refresh:
        // newContent false gives VISIBLE, and true gives HIDDEN.
        assertEquals(PushSettingsSectionState.VISIBLE, viewModel(newContent = false).currentState().pushSettingsSectionState)
        assertEquals(PushSettingsSectionState.HIDDEN, viewModel(newContent = true).currentState().pushSettingsSectionState)
    }

    @Test
    fun aFailedRefreshShowsTheErrorAndForgetsTheSections() {
        // The first refresh gets the success holding section, and the second gets the IOException
        // failure.
        val viewModel = viewModel(false, ArrayDeque(listOf(Result.Success(listOf(section)), Result.Failure(IOException("down")))))
        // Consumes the success, so the COMMUNICATION section becomes known and showSection emits
        // OpenSection for it.
        viewModel.onRefresh()
        viewModel.showSection(NotificationPreferencesSection.Type.COMMUNICATION)
        // Reading the content marks the event handled, so the final null check cannot pass just
        // because this event was read again.
        assertEquals(NavigationEvent.OpenSection(section), (viewModel.actions.value as EventState<*>).getContentIfNotHandled())

        // Consumes the queued failure.
        viewModel.onRefresh()
        viewModel.showSection(NotificationPreferencesSection.Type.COMMUNICATION)

        assertEquals(RemoteSectionsState.Error, viewModel.currentState().remoteSectionsState)
        // null shows that showSection emitted no new unhandled event once the sections were
        // forgotten.
        assertEquals(null, (viewModel.actions.value as EventState<*>).getContentIfNotHandled())
    }
}
