/*
 * Exercises PropositionsRefreshUseCase with the real PropositionsBuilder and delivery
 * repositories, a basket in region-2, and a PropositionsRepository proxy that logs each method
 * called on it in calls. The flag use case answers true for any query that lacks DDS_PLUS and
 * answers with ddsPlus otherwise, so only that flag is switched. With DDS_PLUS off, the refresh
 * returns Success(null) without touching the repository. With it on, the addresses from
 * updateEnabled and the supported propositions from applyPostcode are combined into the selector
 * data, and the basket's region chooses among the offers at the default address.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase

import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryAddressRepository
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryDestinationRepository
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SlotDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SupportedPropositionMapper
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase.PropositionScope
import com.renmero.mobile.android.lib.address.domain.model.CustomerProposition
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.address.domain.model.PropositionType
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The proposition refresh: off without DDS_PLUS; else the basket region picks the default address's proposition. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropositionsRefreshUseCaseTest {

    private val zero = Money.zero(CurrencyUnit.EUR)
    /**
     * Only the region id region-2 matters to these tests; it is what selects p-fast at the default
     * address.
     */
    private val basket = Basket(
        synchronized = true, itemsPerGroups = emptyList(), totals = Totals(zero, zero, zero, zero, zero, zero, null),
        checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
        checkoutCorrelationId = "correlation", orderId = "order-1", isCheckedOut = false, isOrderEdit = false,
        orderEditChangesBy = null, region = Region("region-2", "r", "r"), shippingGroupType = "standard",
    )

    /**
     * Each offer pair is a proposition id and the region it serves, all scheduled; isDefault marks
     * the address that should become active.
     */
    private fun location(id: String, isDefault: Boolean, method: DeliveryMethod, vararg offers: Pair<String, String>) =
        DeliveryLocation(
            DeliveryLocationAddress(id, "street $id", null, null, null, null, true, id, null, isDefault, false),
            null, method, offers.map { (proposition, region) -> CustomerProposition(proposition, region, PropositionType.SCHEDULED) },
        )

    /**
     * available is the last argument; in the asserted result, p-gone with false is left out while
     * null values stay.
     */
    private fun proposition(id: String, method: DeliveryMethod, available: Boolean?) =
        SupportedProposition(id, PropositionType.SCHEDULED, method, false, null, null, available)

    /**
     * Three offers in three regions; only p-fast's region-2 matches the basket.
     */
    private val home = location("home", true, DeliveryMethod.HOME_DELIVERY, "p-slow" to "region-1", "p-fast" to "region-2", "p-gone" to "region-3")
    /**
     * Names of the repository methods called, in order; stays empty when DDS_PLUS is off.
     */
    private val calls = mutableListOf<String>()
    /**
     * transformProposition hands back its first argument unchanged; methods not listed return
     * null.
     */
    private val repository = fake<PropositionsRepository> { name, args ->
        calls += name
        when (name) {
            "applyPostcode" -> Result.Success(
                listOf(
                    proposition("p-slow", DeliveryMethod.HOME_DELIVERY, null),
                    proposition("p-fast", DeliveryMethod.HOME_DELIVERY, null),
                    proposition("p-gone", DeliveryMethod.HOME_DELIVERY, false),
                    proposition("c-1", DeliveryMethod.CUSTOMER_COLLECTION, true),
                ),
            )
            "updateEnabled" -> Result.Success(listOf(location("other", false, DeliveryMethod.HOME_DELIVERY), home))
            "applyCoordinates" -> Result.Success(listOf(location("point", false, DeliveryMethod.CUSTOMER_COLLECTION)))
            "transformProposition" -> args!![0]
            else -> null
        }
    }

    /**
     * All three dispatchers are Unconfined, so the refresh runs inline on the runBlocking thread.
     */
    private fun useCase(ddsPlus: Boolean) = PropositionsRefreshUseCase(
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        ObserveItemsUseCase { flowOf(basket) },
        IsFeatureEnabledUseCase { flags -> ddsPlus || FeatureFlag.DDS_PLUS !in flags },
        repository,
        PropositionsBuilder(
            DeliveryAddressRepository(
                DeliveryDestinationRepository(
                    stub(), SupportedPropositionMapper(RuntimeEnvironment.getApplication().resources),
                    SlotDtoMapper(ResultMapper()), AddressDtoMapper(),
                ),
            ),
        ),
        stub(),
    )

    @Test
    fun withoutDdsPlusNothingIsFetched() = runBlocking {
        // The scope, coordinates and last argument are the same in both tests, so only the flag
        // decides the outcome.
        assertEquals(Result.Success(null), useCase(ddsPlus = false).refreshPropositions(PropositionScope.Full, LatLong(1.0, 2.0), false))
        // Shows that the flag check comes before any repository call.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun theBasketRegionPicksThePropositionOfTheDefaultAddress() = runBlocking {
        val result = useCase(ddsPlus = true).refreshPropositions(PropositionScope.Full, LatLong(1.0, 2.0), false)

        val data = (result as Result.Success<PropositionSelectorData?>).data!!
        // home is the default address, so it becomes active even though other comes first in the
        // updateEnabled list.
        assertEquals(home, data.activeProposition.address)
        // p-fast is the offer at home whose region equals the basket's region-2.
        assertEquals("p-fast", data.activeProposition.proposition?.propositionId)
        // p-gone is offered at the address but marked unavailable.
        assertEquals(listOf("p-slow", "p-fast"), data.activeProposition.availableDeliveryPropositions.map { it.propositionId })
        // Collection propositions are kept apart by delivery method; c-1 is the only
        // CUSTOMER_COLLECTION one.
        assertEquals(listOf("c-1"), data.activeProposition.availableCollectionPropositions.map { it.propositionId })
        // With only one candidate address in play, the preferred proposition is expected to equal
        // the active one.
        assertEquals(data.activeProposition, data.preferredProposition)
    }
}
