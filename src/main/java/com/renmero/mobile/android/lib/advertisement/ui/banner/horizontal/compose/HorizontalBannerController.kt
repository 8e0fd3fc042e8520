/*
 * Runs the auto-advance loop of a banner carousel: a job waits a delay, calls onAutoPlayStart if
 * playback is allowed, then starts the next job with the current delay. It shares the Compose
 * states isShown, isHidden and isLocked with its caller, and reads isTouched and isDragging to
 * decide when to stop and resume. Call start() first, since it begins watching touch and drag,
 * which stop the loop on press and restart it on release. Each reschedule cancels the job it
 * tracks before replacing it.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * The controller is responsible for auto playing the ads.
 */
internal class HorizontalBannerController(
    private val scope: CoroutineScope,
    private val isShown: MutableState<Boolean>,
    private val isHidden: MutableState<Boolean>,
    private val isLocked: MutableState<Boolean>,
    private val isTouched: State<Boolean>,
    private val isDragging: State<Boolean>,
    private val defaultDelay: Long,
    private val resumeDelay: Long,
    private val alternateDelay: Long,
    private val debounceDelay: Long,
    private val onAutoPlayStart: suspend () -> Unit,
    private val onAutoPlayTimeout: suspend () -> Unit,
) {

    /**
     * When false, ticks skip onAutoPlayStart unless restartNow forced them, but the loop keeps
     * running once rescheduled.
     */
    private var isEnabled = true

    private var job: Job? = null

    private var useAlternateDelay = false

    fun setUseAlternateDelay(useAlternateDelay: Boolean) {
        this.useAlternateDelay = useAlternateDelay
    }

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (enabled) {
            // Resumes only if the carousel is not hidden, locked or already shown, so enabling it
            // while shown does not schedule a second restart.
            if (!isHidden.value && !isShown.value && !isLocked.value) {
                scheduleDelayedRestart(resumeDelay)
                isShown.value = true
            }
        } else {
            isShown.value = false
            cancelJob()
        }
    }

    fun restartNow() {
        // enforce skips canAutoPlay for this first tick only, so it plays at once even when hidden
        // or disabled. Later ticks check again.
        scheduleDelayedRestart(0, true)
    }

    fun cancelAndRunTimeout() {
        scope.launch {
            job?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            // The timeout callback runs at once, then the loop goes on with the current delay
            // without calling onAutoPlayStart first.
            job = scope.launch {
                yield()
                onAutoPlayTimeout.invoke()
                yield()
                startDelayedRestart(currentDelay())
            }
        }
    }

    fun cancelJob() {
        job?.cancel()
    }

    private fun currentDelay() = if (useAlternateDelay) {
        alternateDelay
    } else {
        defaultDelay
    }

    fun start() {
        observeTouched()
        observeDragging()
        scheduleDelayedRestart(currentDelay())
    }

    private fun canAutoPlay() = isShown.value && !isDragging.value && !isHidden.value && isEnabled

    private fun observeDragging() {
        scope.launch {
            snapshotFlow { isDragging.value }
                .collect { pressed ->
                    if (!isHidden.value) {
                        if (pressed) {
                            cancelJob()
                        } else {
                            scheduleDelayedRestart(currentDelay())
                        }
                    }
                }
        }
    }

    private fun observeTouched() {
        scope.launch {
            snapshotFlow { isTouched.value }
                .collect { pressed ->
                    if (pressed) {
                        // After debounceDelay, a touch that did not become a drag locks the
                        // carousel and stops the loop. A drag leaves it unlocked, and
                        // observeDragging takes over.
                        delay(debounceDelay)
                        isLocked.value = !isDragging.value
                        if (!isDragging.value && !isHidden.value) {
                            cancelJob()
                            isShown.value = false
                        }
                    } else {
                        // Release always unlocks. Unless hidden, it shows the carousel and resumes
                        // after resumeDelay, but only if no drag is running, since the end of a
                        // drag restarts the loop itself.
                        isLocked.value = false
                        if (!isHidden.value) {
                            isShown.value = true
                            if (!isDragging.value) {
                                scheduleDelayedRestart(resumeDelay)
                            }
                        }
                    }
                }
        }
    }

    fun setShown(shown: Boolean) {
        isShown.value = shown
        // Hiding sets isHidden, which stops both observers from restarting the loop until
        // setShown(true).
        isHidden.value = !shown
        cancelJob()
        if (shown) {
            scheduleDelayedRestart(resumeDelay)
        }
    }

    private fun scheduleDelayedRestart(delay: Long, enforce: Boolean = false) {
        scope.launch {
            job?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            startDelayedRestart(delay, enforce)
        }
    }

    private fun startDelayedRestart(delay: Long, enforce: Boolean = false) {
        job = scope.launch {
            delay(delay)
            yield()
            if (enforce || canAutoPlay()) {
                scope.launch { // run auto play start in coroutine scope to prevent cancellation in the next "startDelayedRestart" call.
                    onAutoPlayStart.invoke()
                }
            }
            yield()
            // Since onAutoPlayStart runs in its own coroutine, a defaultDelay of 5000 gives a tick
            // about every 5000 ms, however long the callback takes.
            startDelayedRestart(currentDelay())
        }
    }
}
