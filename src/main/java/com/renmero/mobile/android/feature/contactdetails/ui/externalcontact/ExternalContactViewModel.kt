/*
 * Loads the external contact management link and exposes the outcome as a one-shot event in a
 * StateFlow, while separately starting and ending a performance span and registering a page-view
 * event builder. loadExternalUrl runs in viewModelScope and wraps the loader call in a Result. It
 * then routes success to emitExternalUrl and failure to emitError, and each of these replaces the
 * whole state value. startTracking and stopTracking share the isTracking flag, so a span is ended
 * only after a start.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsLoader
import com.renmero.mobile.android.feature.contactdetails.domain.LabelValuePair
import com.renmero.mobile.android.feature.contactdetails.domain.model.DataSource
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsPerformanceMonitor
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.span.SpanEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

@HiltViewModel
internal class ExternalContactViewModel @Inject constructor(
    private val getExternalContactManagementUrl: ContactDetailsLoader,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val perfMonitor: ContactDetailsPerformanceMonitor,
) : ViewModel() {

    companion object {

        private fun buildPageViewEvent(uuid: UUID): AnalyticsEvent = ExternalContactAnalytics.INSTANCE.buildUpdateClickEvent(uuid)
    }

    /**
     * Set by startTracking and cleared by stopTracking; a stop without a prior start returns
     * early, so no span is ended that was never started.
     */
    private var isTracking = false
    /**
     * Starts with a null payload, so collectors see an empty event until the first load finishes;
     * each emission wraps a fresh EventState.
     */
    private val mutableState = MutableStateFlow(EventState<ExternalContactEvent?>(null))
    val state = mutableState.asStateFlow()

    fun loadExternalUrl() = viewModelScope.launch {
        val result = try {
            Result.success(getExternalContactManagementUrl.loadContactDetails())
        } catch (e: CancellationException) {
            // Cancellation must propagate instead of being reported as a load failure
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Only one of the two callbacks runs: a success replaces the state with OnReceivedUrl, and
        // a failure replaces it with OnError.
        result
            .onSuccess(::emitExternalUrl)
            .onFailure(::emitError)
    }

    fun startTracking() {
        isTracking = true
        perfMonitor.startSpan(SpanEvent.ExternalManage(DataSource.ExternalSource))
        // The companion builder is passed as a function reference, so the tracker creates the
        // event from a UUID it supplies.
        pageViewEventReporterHelper.setEventListener(ExternalContactViewModel::buildPageViewEvent)
    }

    fun stopTracking() {
        if (!isTracking) return
        isTracking = false
        perfMonitor.endSpan(SpanEvent.ExternalManage(DataSource.ExternalSource))
    }

    private fun emitExternalUrl(externalUrl: LabelValuePair) {
        mutableState.value = EventState(ExternalContactEvent.OnReceivedUrl(externalUrl.label, externalUrl.value))
    }

    private fun emitError(error: Throwable) {
        mutableState.value = EventState(ExternalContactEvent.OnError)

        // Logging happens after the state change and has no effect on what collectors receive.
        Timber.e(error)
    }
}
