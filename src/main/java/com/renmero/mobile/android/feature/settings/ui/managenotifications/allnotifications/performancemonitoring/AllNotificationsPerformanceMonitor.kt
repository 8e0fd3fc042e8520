/*
 * Delegates the four PerformanceMonitor methods unchanged to the injected screen monitor, and adds
 * fetchSections, which wraps a suspending load in the ExternalLoad span. That span starts before
 * the load runs. On success, an event listing each returned section's mapped name is added, and
 * then the span ends with no error. On failure, the span ends with the failure's error. The load's
 * result is handed back unchanged, so callers get exactly what the wrapped function produced.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.performancemonitoring

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.Breadcrumb
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.PerformanceEvent
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.Success
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.PerformanceSpan
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.ExternalNotificationsSpan
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import javax.inject.Inject

/**
 * Wrapper for PerformanceMonitor responsible for propagating events to screen's PerformanceMonitor and tracking fetchSections response.
 *
 * @param monitor Performance Monitor for screen.
 * @param sectionMapper Utility class for mapping notification section names.
 */
class AllNotificationsPerformanceMonitor @Inject constructor(
    private val monitor: PerformanceMonitor,
    private val sectionMapper: PerformanceMonitoringNames
) : PerformanceMonitor {

    /**
     * Each override forwards straight to the wrapped monitor, so spans recorded through this class
     * and through fetchSections end up in the same screen monitor.
     */
    override fun addEvent(span: PerformanceSpan, event: PerformanceEvent) {
        return monitor.addEvent(span, event)
    }

    override fun recordBreadcrumb(breadcrumb: Breadcrumb) {
        return monitor.recordBreadcrumb(breadcrumb)
    }

    override fun startSpan(span: PerformanceSpan) {
        return monitor.startSpan(span)
    }

    override fun endSpan(span: PerformanceSpan, throwable: Throwable?) {
        return monitor.endSpan(span, throwable)
    }

    /**
     * Calls provided [fetchSections] function thanks to which all section response data can be tracked.
     *
     * @return Result from [fetchSections].
     */
    suspend fun fetchSections(
        fetchSections: suspend () -> Result<List<NotificationPreferencesSection>, Throwable>
    ): Result<List<NotificationPreferencesSection>, Throwable> {
        // Started before the call so that the span's timing covers the whole load.
        monitor.startSpan(ExternalNotificationsSpan.ExternalLoad.INSTANCE)
        val result = fetchSections()
        // Example: if two sections come back, the Success event carries their two mapped names, in
        // the order the list returned them.
        if (result is Result.Success) {
            monitor.addEvent(
                ExternalNotificationsSpan.ExternalLoad.INSTANCE,
                Success(
                    ids = result.data.map { section ->
                        sectionMapper.getSectionName(section.type)
                    }
                )
            )
            // The event is added before this call so it is attached while the span is still open;
            // null ends the span without an error.
            monitor.endSpan(ExternalNotificationsSpan.ExternalLoad.INSTANCE, null)
        }
        if (result is Result.Failure) {
            // The failure's error is passed to endSpan, so the span closes with that cause and no
            // Success event is recorded.
            monitor.endSpan(ExternalNotificationsSpan.ExternalLoad.INSTANCE, result.error)
        }
        return result
    }
}
