/*
 * Writes basket breadcrumbs and events to Timber through BasketLogger: each change of state label
 * and how long the basket kept loading. onLoadingChanged starts or stops a timer. startLoading
 * records the start time and launches a coroutine in the caller's scope that logs a warning every
 * two seconds. stopLoading cancels that coroutine and logs the total time. The start time and job
 * are shared mutable fields, so one instance tracks one timer at a time.
 */
package com.renmero.mobile.android.feature.basket.ui.logging

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class BasketStateLogger @Inject constructor() {
    private var loadingStartMillis: Long = 0
    private var loggingJob: Job? = null
    /**
     * Stays true only until the first started call, which starts the timer whatever isLoading
     * says.
     */
    private var warningArmed = true

    fun logTransition(
        previous: LoadState<*>?,
        current: LoadState<*>?,
    ) {
        val oldLabel = BasketStateFormatter.stateLabel(previous)
        val newLabel = BasketStateFormatter.stateLabel(current)
        // Equal labels log nothing; for example, two different error states both read error.
        if (oldLabel == newLabel) return
        BasketLogger.logBreadcrumb(Timber, "state transition: $oldLabel -> $newLabel")
    }

    fun onLoadingChanged(
        isLoading: Boolean,
        isStarted: Boolean,
        scope: CoroutineScope,
    ) {
        // After the first started call, a start happens only when isLoading is false, and a stop
        // only when isStarted is false and isLoading is true. Every other pair does nothing.
        when {
            isStarted && warningArmed -> {
                warningArmed = false
                startLoading(scope)
            }
            isStarted && !isLoading -> startLoading(scope)
            !isStarted && isLoading -> stopLoading()
        }
    }

    fun startLoading(scope: CoroutineScope) {
        // Cancelling first keeps a restart from leaving the previous warning loop running
        // alongside the new one.
        loggingJob?.cancel()
        val startNanos = System.currentTimeMillis()
        loadingStartMillis = startNanos
        loggingJob =
            scope.launch {
                var interval = 0
                // Logs after 2 s (normal), 4 s (long) and 6 s (alarming), then ends, so each timer
                // writes at most three warnings.
                while (isActive) {
                    delay(LOADING_WARNING_INTERVAL_MILLIS)
                    interval++
                    val (labelName, isAlarming) = BasketStateFormatter.loadingLabel(interval)
                    BasketLogger.logEvent(Timber, "state loading time above warning threshold", "loadingTime" to labelName)

                    if (isAlarming) return@launch
                }
            }
    }

    fun stopLoading() {
        loggingJob?.cancel()
        val startNanos = loadingStartMillis
        loadingStartMillis = 0
        // A start of 0 means no timer is running, so nothing is logged.
        if (startNanos <= 0) return
        val elapsedMillis = System.currentTimeMillis() - startNanos
        // A clock that has not advanced or has gone back gives no breadcrumb.
        if (elapsedMillis <= 0) return
        BasketLogger.logBreadcrumb(Timber, "state was loading for $elapsedMillis ms")
    }

    private companion object {
        private const val LOADING_WARNING_INTERVAL_MILLIS = 2_000L
    }
}
