/*
 * Handles analytics and performance monitoring for the language screen, and emits an event when
 * the user asks to change the language. A click records a breadcrumb, starts the external-manage
 * span, registers a click-event factory with the page view tracker, and then publishes
 * SelectLanguageEvent on uiState. The spanActive flag lets stopSpan, which the route calls on
 * every resume, end the span only after a click has started it.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.analytics.events.SelectLanguageClickEvent
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.LanguageSelection
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.LanguageSelectionSpan
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Suppress("ClassOrdering")
@HiltViewModel
public class AppLanguageViewModel @Inject constructor(
    private val pageViewEventReporterHelper: PageViewTracker,
    performanceMonitor: PerformanceMonitor,
) : ViewModel() {

    private val performanceMonitor = performanceMonitor
    /**
     * This is true only between selectLanguageClick and the next stopSpan. On the first resume it
     * is false, so no span that was never started gets ended.
     */
    private var spanActive = false

    /**
     * The event is wrapped in EventState for one-time handling. The initial null content means
     * there is no event yet.
     */
    private val _uiState: MutableStateFlow<EventState<AppLanguageEvent?>> = MutableStateFlow(value = EventState(null))
    public val uiState: StateFlow<EventState<AppLanguageEvent?>> = _uiState.asStateFlow()

    /**
     * Holds the id of the latest page view event for LANGUAGE_MANAGEMENT, and events for other
     * pages are filtered out. It stays null until a matching event arrives, and with Lazily it
     * collects only once something subscribes.
     */
    private val pageUuid: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.LANGUAGE_MANAGEMENT }
        .map { it.id }
        .stateIn(scope = viewModelScope, started = SharingStarted.Lazily, initialValue = null)

    init {
        // Keeps the page id flow collected for the lifetime of the view model
        pageUuid.launchIn(viewModelScope)
    }

    public fun stopSpan() {
        if (spanActive) {
            spanActive = false
            performanceMonitor.endSpan(LanguageSelectionSpan.LanguageSelectionExternalManage.INSTANCE, null)
        }
    }

    public fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.LANGUAGE_MANAGEMENT))
    }

    public fun trackLanguageEvent() {
        pageViewEventReporterHelper.setEventListener { uuid -> SelectLanguageClickEvent(uuid) }
    }

    public fun selectLanguageClick() {
        performanceMonitor.recordBreadcrumb(LanguageSelection.SelectLanguageClick)
        // The flag is set together with the start of the span, so the next resume after leaving
        // for settings ends it.
        spanActive = true
        performanceMonitor.startSpan(LanguageSelectionSpan.LanguageSelectionExternalManage.INSTANCE)
        trackLanguageEvent()
        // HandleAppLanguageEvents reads this value and opens the locale settings.
        _uiState.value = EventState(AppLanguageEvent.SelectLanguageEvent)
    }

    public sealed class AppLanguageEvent {
        public data object SelectLanguageEvent : AppLanguageEvent()
    }
}
