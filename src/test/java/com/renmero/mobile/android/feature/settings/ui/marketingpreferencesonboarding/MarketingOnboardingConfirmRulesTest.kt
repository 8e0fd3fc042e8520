/*
 * Drives MarketingPreferencesOnboardingViewModel through confirm and cancel, using real mappers
 * and a saver whose repository returns a chosen result. Two notification handlers and the handled
 * and skipped callbacks all append to one shared call log. Each test reads that log and the next
 * one-shot action from the view model, so the order of notifications and callbacks is checked
 * together.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.BuildInfo
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPermissionUseCase
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesMapper
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesSaver
import com.renmero.mobile.android.feature.settings.domain.usecase.SectionPreferenceUpdater
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.NotificationPreferencesAnalytics
import com.renmero.mobile.android.feature.settings.ui.mapper.PreferencesLabelMapper
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.performancemonitoring.ForwardingPerformanceMonitor
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import java.time.ZoneId
import java.util.Locale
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
 * Confirming the marketing preferences onboarding: a saved choice is confirmed app-wide and marks the step handled;
 * a failed save shows the error on the screen, which stays open; cancel only skips the step for this session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketingOnboardingConfirmRulesTest {

    /**
     * Shared log for all the fakes; entries look like "screen ERROR", "app SUCCESS", "handled" or
     * "skipped".
     */
    private val calls = mutableListOf<String>()

    /**
     * saved is what every repository call returns; the default null is used by the cancel test,
     * where no save is expected.
     */
    private fun viewModel(saved: Result<Unit, Throwable>? = null): MarketingPreferencesOnboardingViewModel {
        val app = RuntimeEnvironment.getApplication()
        val section = NotificationPreferencesSection.OspManaged(
            type = NotificationPreferencesSection.Type.ONBOARDING_MARKETING, title = "Stay in touch", headerText = null, footers = emptyList(), groups = emptyList(),
        )
        // Labels each handler's notifications by where they appear, so the log shows whether a
        // result went to the screen's handler (second argument) or the app-wide one (third).
        fun notifications(where: String) = fake<NotificationHandler> { name, args -> if (name == "addNotification") calls += "$where ${args!![0]}"; null }
        // The two lambdas after the saver record the handled and skipped outcomes. The time
        // provider fake answers only systemZone, with a fixed zone, and returns null for every
        // other call.
        return MarketingPreferencesOnboardingViewModel(
            SavedStateHandle(mapOf("section" to section)), notifications("screen"), notifications("app"),
            NotificationPermissionUseCase(BuildInfo(), stub { true }),
            NotificationPreferencesSaver(fake<NotificationPreferencesRepository> { _, _ -> saved }),
            { calls += "handled" }, { calls += "skipped" },
            PreferencesLabelMapper(
                DateTimeFormatter2(
                    { Locale.UK }, fake<DateAndTimePresentationFormat>(),
                    fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null },
                    object : AlternatePronunciationString.Factory {
                        override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
                    },
                ),
                app.resources, { false },
            ),
            NotificationPreferencesMapper(), SectionPreferenceUpdater(), NotificationPreferencesAnalytics(FakePageViewTracker()),
            ForwardingPerformanceMonitor(stub()), stub(),
        )
    }

    /**
     * Reads the pending one-shot action; getContentIfNotHandled yields the content only on its
     * first read, so each test calls this once.
     */
    private fun MarketingPreferencesOnboardingViewModel.action() = (actions.value as EventState<*>).getContentIfNotHandled()

    /**
     * Coroutines launched on Main run inline, so onConfirm has finished its save when it returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    /**
     * Undoes setMain after each test.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aSavedChoiceIsConfirmedAppWideAndMarksTheStepHandled() {
        val viewModel = viewModel(Result.Success(Unit))
        viewModel.onConfirm()
        // A successful save reports SUCCESS through the app-wide handler rather than the screen's
        // handler, and only then marks the step handled.
        assertEquals(listOf("app ${NotificationStatus.SUCCESS}", "handled"), calls)
        assertEquals(MarketingPreferencesOnboardingEvent.CloseHost, viewModel.action())
    }

    @Test
    fun aFailedSaveShowsTheErrorOnTheScreenAndStaysOpen() {
        val viewModel = viewModel(Result.Failure(IllegalStateException("down")))
        viewModel.onConfirm()
        // The failure reaches only the screen's handler; neither the handled nor the skipped
        // callback is called.
        assertEquals(listOf("screen ${NotificationStatus.ERROR}"), calls)
        // No CloseHost is posted, so the screen stays open.
        assertEquals(null, viewModel.action())
        // The saving flag is back to false once the failure has been handled.
        assertEquals(false, viewModel.currentState().isSavingChanges)
    }

    @Test
    fun cancelOnlySkipsTheStepForThisSession() {
        val viewModel = viewModel()
        viewModel.onCancel()
        // Cancel shows no notification; it only calls the skipped callback and then closes the
        // host.
        assertEquals(listOf("skipped"), calls)
        assertEquals(MarketingPreferencesOnboardingEvent.CloseHost, viewModel.action())
    }
}
