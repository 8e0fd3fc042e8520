/*
 * Feeds QuickAddSyncUseCase.load three hot flows: auth states, baskets and flag sync statuses.
 * Each value is pushed in a separate step, and the running number of refresh calls is read after
 * each one. A standard test dispatcher runs nothing until runCurrent, so each emission is fully
 * handled before its count is taken. The collection in load is started and run first, and the
 * scope is cancelled at the end because that collection does not finish on its own.
 */
package com.renmero.mobile.android.feature.quickadd.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase.AuthState
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.RefreshQuickAddBasket
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The quick-add data is refreshed on each login, on each new basket (by its checkout correlation id), and when the
 * quick-add flag turns on after a flag sync.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class QuickAddSyncUseCaseTest {

    /**
     * Only the checkout correlation id varies, since that id is how a new basket is told apart
     * from the same one.
     */
    private fun basket(correlationId: String): Basket {
        val zero = Money.zero(CurrencyUnit.GBP)
        return Basket(
            synchronized = true, itemsPerGroups = emptyList(),
            totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = correlationId, orderId = "order", isCheckedOut = false,
            isOrderEdit = false, orderEditChangesBy = null, region = Region("r", "r", "r"),
            shippingGroupType = "standard", orderEditExpired = false,
        )
    }

    @Test
    fun refreshesOnLoginNewBasketAndFlagTurningOn() {
        // Launched coroutines run only when runCurrent is called, which keeps each emission and
        // its handling in lock-step.
        val scope = TestScope(StandardTestDispatcher())
        // None of the three flows replays values, so a value emitted before load subscribes is
        // lost. That is why load is started before any emission.
        val auth = MutableSharedFlow<AuthState>()
        val baskets = MutableSharedFlow<Basket>()
        val flags = MutableSharedFlow<FeatureFlagsStatus>()
        // Read by the flag lambda each time it is called, so switching it changes the answer for
        // later checks.
        var quickAddOn = false
        // Incremented on each call to the RefreshQuickAddBasket object, whatever its arguments.
        var refreshes = 0
        val useCase = QuickAddSyncUseCase(
            fake<LoginUseCase> { name, _ -> if (name == "observeAuthState") auth else null },
            ObserveItemsUseCase { baskets },
            SyncFeaturesWithServerUseCase { flags },
            IsFeatureEnabledUseCase { requested -> quickAddOn && requested.contains(FeatureFlag.QUICK_ADD) },
            fake<RefreshQuickAddBasket> { _, _ -> refreshes++; Unit },
        )
        // load runs up to its suspension points, so its collectors are subscribed before the first
        // emission.
        scope.launch { useCase.load() }
        scope.runCurrent()
        // Emits in a new coroutine, runs it to idle, and returns the refresh count at that point.
        fun emit(block: suspend () -> Unit): Int {
            scope.launch { block() }
            scope.runCurrent()
            return refreshes
        }

        // Trace: Authenticated gives 1; Unauthenticated adds none; Authenticated again gives 2.
        // Basket c1 gives 3; c1 again adds none; c2 gives 4. Success with the flag off adds none.
        // Switching the flag on while emitting Loading adds none. The next Success gives 5, and a
        // further Success with the flag already on adds none.
        val counts = listOf(
            emit { auth.emit(AuthState.Authenticated) }, emit { auth.emit(AuthState.Unauthenticated) }, emit { auth.emit(AuthState.Authenticated) },
            emit { baskets.emit(basket("c1")) }, emit { baskets.emit(basket("c1")) }, emit { baskets.emit(basket("c2")) },
            emit { flags.emit(FeatureFlagsStatus.Success) },
            emit { quickAddOn = true; flags.emit(FeatureFlagsStatus.Loading) },
            emit { flags.emit(FeatureFlagsStatus.Success) }, emit { flags.emit(FeatureFlagsStatus.Success) },
        )
        // Ends the collection started by load so the test scope does not keep running coroutines.
        scope.cancel()

        assertEquals(listOf(1, 1, 2, 3, 3, 4, 4, 4, 5, 5), counts)
    }
}
