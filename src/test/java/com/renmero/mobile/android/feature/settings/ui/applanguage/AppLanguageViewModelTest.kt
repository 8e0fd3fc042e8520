/*
 * Checks AppLanguageViewModel against hand-written PageViewTracker and PerformanceMonitor objects
 * that record what the view model does to them. The tracker keeps whatever event listener the view
 * model sets. The monitor appends "start", "end" or "crumb" to a shared list, so the test can
 * assert the exact order of span and breadcrumb calls. Main is swapped for an unconfined test
 * dispatcher before each test and restored after, so work the view model launches on Main runs
 * inside each call.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.Breadcrumb
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.PerformanceEvent
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.PerformanceSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import java.util.UUID

@OptIn(ExperimentalCoroutinesApi::class)
class AppLanguageViewModelTest {

    /**
     * Set by setEventListener; the test only checks that the view model registered some listener,
     * not what it returns.
     */
    private var listener: Function1<in UUID, out AnalyticsEvent>? = null
    private val tracker = object : PageViewTracker {
        // Each call returns a fresh random id, and nothing in the test compares ids.
        override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
        override fun getCurrentPageViewId(): UUID? = null
        override fun getLastPageViewId(): UUID? = null
        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) { listener = tracker }
    }

    /**
     * Monitor calls in arrival order; addEvent records nothing, so events never appear here.
     */
    private val calls = mutableListOf<String>()
    private val monitor = object : PerformanceMonitor {
        override fun startSpan(span: PerformanceSpan) { calls += "start" }
        override fun endSpan(span: PerformanceSpan, error: Throwable?) { calls += "end" }
        override fun addEvent(span: PerformanceSpan, event: PerformanceEvent) {}
        override fun recordBreadcrumb(breadcrumb: Breadcrumb) { calls += "crumb" }
    }

    /**
     * UnconfinedTestDispatcher runs coroutines launched on Main eagerly, so the state and monitor
     * calls are in place as soon as each view model call returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aClickOpensTheLanguageSettingsAndOnlyTheNextResumeEndsItsSpan() {
        val viewModel = AppLanguageViewModel(tracker, monitor)

        // Trace of the expected ["crumb", "start", "end"]: this first stop adds nothing, the click
        // adds crumb then start, the next stop adds end, and the last stop adds nothing.
        viewModel.stopSpan()
        viewModel.selectLanguageClick()
        viewModel.stopSpan()
        viewModel.stopSpan()

        // The click's event is read from the value wrapped in uiState.
        assertEquals(AppLanguageViewModel.AppLanguageEvent.SelectLanguageEvent, viewModel.uiState.value.value)
        assertEquals(listOf("crumb", "start", "end"), calls)
        assertNotNull(listener)
    }
}
