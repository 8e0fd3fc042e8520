/*
 * Watches the basket and turns its checkout slot expiry into a one-shot timed message on a shared
 * flow. From construction onward, each basket emission is collected on the io scope and mapped to
 * a cutoff; there is none once the basket is checked out or has no slot expiry. Update ignores a
 * repeated cutoff; otherwise it cancels the pending timer, stores the new cutoff and, for slot
 * targets, schedules a delayed emission. Job and lastCutoff are mutable state shared by that
 * collector and reset, which clears both so the next differing cutoff is scheduled afresh.
 */
package com.renmero.mobile.android.feature.cutoff.analytics

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.cutoff.analytics.CutoffAnalyticsController
import com.renmero.mobile.android.lib.cutoff.analytics.CutoffAnalyticsMessage
import com.renmero.mobile.android.lib.cutoff.domain.model.Cutoff
import com.renmero.mobile.android.lib.cutoff.domain.model.CutoffTarget
import com.renmero.mobile.core.basket.domain.model.Basket
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class CutoffScheduler @javax.inject.Inject constructor(
    observeItems: ObserveItemsUseCase,
    private val dispatcher: AppCoroutinesScope,
) : CutoffAnalyticsController {
    private var job: Job? = null
    private var lastCutoff: Cutoff? = null

    /**
     * With no replay, a message emitted while nobody collects is lost. The one extra buffer slot
     * lets tryEmit succeed for a slow collector.
     */
    private val cutoffChannel = MutableSharedFlow<CutoffAnalyticsMessage>(extraBufferCapacity = 1)
    private val cutoffFlow: SharedFlow<CutoffAnalyticsMessage> = cutoffChannel.asSharedFlow()

    init {
        observeItems()
            .onEach { basket ->
                val cutoff = createCutoff(basket)
                update(cutoff)
            }.launchIn(dispatcher.io)
    }

    override fun reset() {
        job?.cancel()
        job = null
        lastCutoff = null
    }

    override fun observeCutoff(): SharedFlow<CutoffAnalyticsMessage> = cutoffFlow

    private fun createCutoff(basket: Basket): Cutoff? {
        if (basket.isCheckedOut) return null
        val expiryTime = basket.checkout.slot?.expiryTime
        return if (expiryTime != null) Cutoff(time = expiryTime, target = CutoffTarget.SlotTarget.INSTANCE) else null
    }

    private fun schedule(
        cutoff: Cutoff,
        messageType: CutoffAnalyticsMessage.CutoffType,
    ) {
        val (time, _) = cutoff
        val now = ZonedDateTime.now()
        // Converts the java.time duration to a Kotlin duration by adding whole seconds and
        // nanoseconds, so an expiry 90.5 s away gives 90 s plus 500000000 ns.
        val duration =
            Duration
                .between(
                    now,
                    time,
                ).run { seconds.seconds + nano.nanoseconds }
        // Cutoffs already in the past are not scheduled.
        if (!duration.isPositive()) return
        job =
            dispatcher.io.launch {
                delay(duration)
                Timber.v("Posted: $messageType at $time")
                cutoffChannel.tryEmit(CutoffAnalyticsMessage(triggerTime = time, type = messageType))
            }
        Timber.v("Scheduled: $messageType at $time")
    }

    private fun update(cutoff: Cutoff?) {
        // Skipping an equal cutoff stops an already pending timer from being restarted on every
        // basket emission.
        if (cutoff == lastCutoff) {
            Timber.d("Scheduled cutoff is the same as old or both are null, ignoring.")
            return
        }
        reset()
        lastCutoff = cutoff
        if (cutoff != null && cutoff.target == CutoffTarget.SlotTarget.INSTANCE) {
            Timber.d("Scheduling new cutoff analytics event.")
            schedule(cutoff, CutoffAnalyticsMessage.CutoffType.Default)
        }
    }
}
