/*
 * Collects every state ObserveBadgeStateUseCase emits for a one-basket flow. The address fake
 * records each lookup and always finds the "Express" proposition with icon "icon". Each case
 * varies only the basket's delivery destination and the feature flag, then compares the full list
 * of states. lookups is shared across calls within the test.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.ui.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.lib.address.domain.AddressEditor
import com.renmero.mobile.android.lib.address.domain.model.PropositionDetailsInfo
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The basket's proposition badge: looked up for the basket's region and delivery destination,
 * shown while loading, hidden without a destination or when the feature is off.
 */
class ObserveBadgeStateUseCaseTest {

    private val lookups = mutableListOf<Pair<String, String>>()
    /**
     * updateField receives the region id and then the destination, as the recorded pair checked
     * below shows.
     */
    private val addresses = object : AddressEditor {
        override suspend fun updateField(p0: String, p1: String): Any? {
            lookups += p0 to p1
            return Result.Success(PropositionDetailsInfo("Express", null, null, "icon", null, null))
        }
    }

    private fun basket(destination: String?): Basket {
        val zero = Money.zero(CurrencyUnit.EUR)
        return Basket(
            synchronized = true, totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "c", orderId = "o", isCheckedOut = false, isOrderEdit = false,
            orderEditChangesBy = null, region = Region("r1", "r", "r"), deliveryDestinationId = destination,
            shippingGroupType = "standard",
        )
    }

    /**
     * flowOf emits one basket and completes, so toList returns once the use case's flow ends after
     * that basket.
     */
    private fun states(destination: String?, flagOn: Boolean) = runBlocking {
        ObserveBadgeStateUseCase({ flowOf(basket(destination)) }, addresses, IsFeatureEnabledUseCase { flagOn }, DeliveryAddressMapper())
            .observeBasketState().toList()
    }

    @Test
    fun theDestinationsPropositionIsShownAfterLoading() {
        // The badge takes its name from the proposition's first field and its icon from its
        // fourth.
        assertEquals(
            listOf(PropositionBadgeState.Loading, PropositionBadgeState.VisibleBadge("icon", "Express")),
            states("d1", flagOn = true),
        )
        // Exactly one lookup, made with the basket's region id r1 and destination d1.
        assertEquals(listOf("r1" to "d1"), lookups)
        // With no destination the badge is hidden straight away, with no Loading first.
        assertEquals(listOf(PropositionBadgeState.HiddenState), states(null, flagOn = true))
        // With the flag off the flow emits nothing at all, not even a hidden state.
        assertEquals(emptyList<PropositionBadgeState>(), states("d1", flagOn = false))
    }
}
