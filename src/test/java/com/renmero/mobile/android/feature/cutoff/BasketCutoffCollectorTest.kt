/*
 * Pushes baskets into a CutoffScheduler through its observe-items use case and records the warning
 * types that observeCutoff emits, using virtual time from a StandardTestDispatcher. The run helper
 * owns setup and teardown: it starts collection, lets each test emit baskets and advance time,
 * then cancels the scope and returns what arrived. The flag lambda reports HIDE_CUTOFF_ALERT as on
 * only when a test asks for the alert hidden.
 */
package com.renmero.mobile.android.feature.cutoff

import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage.WarningType
import com.renmero.mobile.core.basket.domain.model.Basket
import java.time.ZonedDateTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The baskets the cutoff scheduler watches: a checked-out order edit schedules its change cutoff; with the cutoff
 * alert hidden, an expired edit is announced at once and a checked-out basket only drops what is pending.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BasketCutoffCollectorTest {

    /**
     * Only the checked-out state, the change deadline and the expired mark vary between these
     * order edits.
     */
    private fun basket(checkedOut: Boolean, changesBy: ZonedDateTime?, expired: Boolean = false): Basket {
        val zero = Money.zero(CurrencyUnit.EUR)
        return Basket(
            synchronized = true, itemsPerGroups = emptyList(),
            totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "correlation", orderId = "order", isCheckedOut = checkedOut,
            isOrderEdit = true, orderEditChangesBy = changesBy, region = Region("r", "r", "r"),
            shippingGroupType = "standard", orderEditExpired = expired,
        )
    }

    private fun run(hideAlert: Boolean, block: (MutableSharedFlow<Basket>, TestScope) -> Unit): List<WarningType> {
        val dispatcher = StandardTestDispatcher()
        val scope = TestScope(dispatcher)
        // The buffer lets tryEmit hand baskets to the subscribed collector without suspending.
        // Without it, tryEmit would return false once a collector is subscribed.
        val baskets = MutableSharedFlow<Basket>(extraBufferCapacity = 4)
        // One TestScope and one dispatcher fill every slot, so all of the scheduler's coroutines
        // run on the virtual clock.
        val scheduler = CutoffScheduler(
            ObserveItemsUseCase { baskets }, AppCoroutinesScope(scope, scope, scope),
            AppCoroutinesDispatchers(dispatcher, dispatcher, dispatcher),
        ) { flags -> hideAlert && flags.contains(FeatureFlag.HIDE_CUTOFF_ALERT) }
        val received = mutableListOf<WarningType>()
        scope.launch { scheduler.observeCutoff().collect { received += it.type } }
        // Running the collector first subscribes it. A basket emitted before that would be
        // dropped, since a shared flow with no replay keeps nothing for later subscribers.
        scope.runCurrent()
        block(baskets, scope)
        scope.cancel()
        return received
    }

    @Test
    fun aCheckedOutOrderEditSchedulesItsCutoff() {
        val received = run(hideAlert = false) { baskets, scope ->
            baskets.tryEmit(basket(checkedOut = true, changesBy = ZonedDateTime.now().plusMinutes(10)))
            scope.runCurrent()
            // The change deadline is ten minutes ahead. Advancing 5 minutes and 1 second passes
            // the warning point but not the deadline, so only the warning is expected. The extra
            // second covers real time that passes, since ZonedDateTime.now() reads the wall clock
            // rather than the virtual one.
            scope.advanceTimeBy(5 * 60_000L + 1_000L)
            scope.runCurrent()
        }
        assertEquals(listOf(WarningType.OrderCutoffWarning), received)
    }

    @Test
    fun withTheAlertHiddenAnExpiredEditIsAnnouncedAndACheckedOutEditSchedulesNothing() {
        val received = run(hideAlert = true) { baskets, scope ->
            baskets.tryEmit(basket(checkedOut = false, changesBy = null, expired = true))
            // The expired edit needs no time advance: its type is expected on this run alone.
            scope.runCurrent()
            baskets.tryEmit(basket(checkedOut = true, changesBy = ZonedDateTime.now().plusMinutes(10)))
            scope.runCurrent()
            // Twenty minutes passes both the checked-out edit's warning point and its deadline,
            // yet with the alert hidden no further type is expected.
            scope.advanceTimeBy(20 * 60_000L)
            scope.runCurrent()
        }
        assertEquals(listOf(WarningType.OrderCutoffExpired), received)
    }
}
