/*
 * Keeps one active Cutoff and schedules timed WarnerMessage events for it on the main scope.
 * Baskets observed from init reach it through BasketCutoffCollector. updateCutoff swaps the cutoff
 * only when it differs, cancelling earlier jobs first. Slot cutoffs get a warning five minutes
 * early; order cutoffs get that warning plus an expiry at the cutoff time. Messages go out on
 * cutoffChannel, which observeCutoff exposes read-only and without replay.
 */
package com.renmero.mobile.android.feature.cutoff

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.cutoff.CutoffController
import com.renmero.mobile.android.lib.cutoff.domain.model.Cutoff
import com.renmero.mobile.android.lib.cutoff.domain.model.CutoffTarget
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class CutoffScheduler @javax.inject.Inject constructor(
    private val basketUseCase: ObserveItemsUseCase,
    private val scopeProvider: AppCoroutinesScope,
    private val dispatcherProvider: AppCoroutinesDispatchers,
    internal val featureFlags: IsFeatureEnabledUseCase,
) : CutoffController {

    /**
     * The single extra buffer slot lets the collector's tryEmit succeed once while subscribers
     * lag. Scheduled jobs use emit, which suspends instead when the buffer is full.
     */
    internal val cutoffChannel = MutableSharedFlow<WarnerMessage>(extraBufferCapacity = 1)

    private val cutoffFlow: SharedFlow<WarnerMessage> = cutoffChannel.asSharedFlow()

    private var currentCutoff: Cutoff? = null
    /**
     * Holds the jobs launched since the last reset. Jobs that have finished stay in the list until
     * reset clears it.
     */
    private val scheduledJobs = mutableListOf<Job>()

    companion object {}

    init {
        // Collection starts when the scheduler is constructed and lasts as long as the main scope.
        // flowOn moves only the upstream basket work to io.
        scopeProvider.main.launch {
            basketUseCase.invoke().flowOn(dispatcherProvider.io).collect(BasketCutoffCollector(this@CutoffScheduler))
        }
    }

    override fun reset() {
        scheduledJobs.forEach(Job::cancel)
        scheduledJobs.clear()
        currentCutoff = null
    }

    override fun observeCutoff(): SharedFlow<WarnerMessage> = cutoffFlow

    private fun scheduleCutoffEvents(cutoff: Cutoff) {
        when (cutoff.target) {
            CutoffTarget.SlotTarget.INSTANCE -> {
                scheduleEvent(cutoff, true, WarnerMessage.WarningType.SlotExpireWarning)
            }

            CutoffTarget.OrderTarget.INSTANCE -> {
                scheduleEvent(cutoff, isWarning = true, type = WarnerMessage.WarningType.OrderCutoffWarning)
                scheduleEvent(cutoff, isWarning = false, type = WarnerMessage.WarningType.OrderCutoffExpired)
            }
        }
    }

    private fun scheduleEvent(cutoff: Cutoff, isWarning: Boolean, type: WarnerMessage.WarningType) {
        // Warnings fire five minutes before the cutoff time
        val triggerTime: ZonedDateTime = if (isWarning) cutoff.time.minusMinutes(5) else cutoff.time
        // For a cutoff at 12:00 with the time now 11:57, the warning at 11:55 gets a negative
        // delay and is skipped, while the expiry still fires after 3 minutes.
        val delay = Duration.between(ZonedDateTime.now(), triggerTime).toKotlinDuration()

        // A zero delay is also skipped, because isPositive is false for zero.
        if (!delay.isPositive())
            return

        val job = scopeProvider.main.launch {
            delay(delay)
            // The message carries the planned triggerTime, not the moment it is actually emitted.
            cutoffChannel.emit(
                WarnerMessage(triggerTime, type),
            )
        }

        scheduledJobs.add(job)
        Timber.v("Scheduled: $type at $triggerTime")
    }

    fun updateCutoff(scheduledCutoff: Cutoff?) {
        // The comparison uses Cutoff's equals, so repeated basket emissions with the same cutoff
        // do not reschedule anything.
        if (scheduledCutoff == currentCutoff) {
            Timber.d("Scheduled cutoff is the same as old or both are null, ignoring.")
            return
        }
        // Reset runs before the new cutoff is assigned, so jobs for the replaced cutoff cannot
        // fire later.
        reset()
        currentCutoff = scheduledCutoff

        scheduledCutoff?.let {
            Timber.d("Scheduling new cutoff events.")
            scheduleCutoffEvents(it)
        }
    }
}
