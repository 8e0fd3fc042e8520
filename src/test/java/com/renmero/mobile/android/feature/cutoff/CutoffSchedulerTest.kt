/*
 * Drives CutoffScheduler directly with updateCutoff and reset, giving it an empty basket flow and
 * a flag check that is false for every flag, and collects warning types on virtual time. An order
 * cutoff ten minutes ahead is expected to give a warning after 5 minutes 1 second and the expiry
 * by 10 minutes 1 second. A slot cutoff reset before any time passes is expected to give nothing
 * in the next twenty minutes.
 */
package com.renmero.mobile.android.feature.cutoff

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.cutoff.domain.model.Cutoff
import com.renmero.mobile.android.lib.cutoff.domain.model.CutoffTarget
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage.WarningType
import java.time.ZonedDateTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cutoff alerts the main screen shows: an order edit warns five minutes ahead and expires at its cutoff; a reset drops what is pending. */
@OptIn(ExperimentalCoroutinesApi::class)
class CutoffSchedulerTest {

    @Test
    fun anOrderCutoffWarnsAheadThenExpiresAndAResetCancels() {
        val dispatcher = StandardTestDispatcher()
        val scope = TestScope(dispatcher)
        val dispatchers = AppCoroutinesDispatchers(dispatcher, dispatcher, dispatcher)
        // With an empty basket flow, only updateCutoff gives the scheduler anything to time.
        val scheduler = CutoffScheduler(ObserveItemsUseCase { emptyFlow() }, AppCoroutinesScope(scope, scope, scope), dispatchers) { false }
        val received = mutableListOf<WarningType>()
        scope.launch { scheduler.observeCutoff().collect { received += it.type } }
        // The collector subscribes here, before the first update.
        scope.runCurrent()

        scheduler.updateCutoff(Cutoff(time = ZonedDateTime.now().plusMinutes(10), target = CutoffTarget.OrderTarget.INSTANCE))
        scope.advanceTimeBy(5 * 60_000L + 1_000L)
        scope.runCurrent()
        assertEquals(listOf(WarningType.OrderCutoffWarning), received)
        scope.advanceTimeBy(5 * 60_000L)
        scope.runCurrent()
        assertEquals(listOf(WarningType.OrderCutoffWarning, WarningType.OrderCutoffExpired), received)

        scheduler.updateCutoff(Cutoff(time = ZonedDateTime.now().plusMinutes(10), target = CutoffTarget.SlotTarget.INSTANCE))
        // The reset comes before any virtual time passes, so the slot cutoff gets no chance to
        // fire and the count stays at the two earlier types.
        scheduler.reset()
        scope.advanceTimeBy(20 * 60_000L)
        scope.runCurrent()
        assertEquals(2, received.size)
        scope.cancel()
    }
}
