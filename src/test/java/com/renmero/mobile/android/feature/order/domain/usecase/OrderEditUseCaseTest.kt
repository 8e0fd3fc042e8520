/*
 * Drives OrderEditUseCase.send through fakes that record what reaches each collaborator. They keep
 * the first three arguments of updateOrderSubstitution, the force flag of every basket refresh,
 * and every analytics event given to the event-id provider. The basket action runs its block
 * directly, and the basket supplier always returns one order-edit basket for o1. useCase() is
 * rebuilt for each send, but the recording lists are fields, so a test that sends twice sees both
 * sends in the same lists.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/**
 * Sending an order edit (quick add's path): a successful edit refreshes the basket (keeping its id); only the
 * "no action" outcome is tracked, under the source id; a failed edit refreshes nothing.
 */
class OrderEditUseCaseTest {

    /**
     * A fixed source id lets the tracked event's pageViewId be compared.
     */
    private val source = UUID.fromString("00000000-0000-0000-0000-000000000007")
    private val refreshes = mutableListOf<Boolean>()
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Only the first three arguments are kept; the tests compare them with the order id, the flag
     * and the source.
     */
    private val requests = mutableListOf<List<Any?>>()

    private fun useCase(answer: Result<EditOrderResult, Throwable>): OrderEditUseCase {
        val repository = fake<OrderDetailsRepository> { name, args ->
            if (name == "updateOrderSubstitution") answer.also { requests += args!!.take(3) } else null
        }
        val basketAction = object : RunBasketActionUseCase {
            // Runs the block directly, with nothing before or after it.
            override suspend fun <T> runAction(action: suspend () -> T): T = action()
        }
        val refresh = object : ClearBasketUseCase {
            override suspend fun execute(force: Boolean) {
                refreshes += force
            }
        }
        val zero = Money.zero(CurrencyUnit.EUR)
        // An order-edit basket for o1 with zero totals; none of its fields are checked.
        val basket = Basket(
            synchronized = true, itemsPerGroups = emptyList(), totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "correlation", orderId = "o1", isCheckedOut = false, isOrderEdit = true,
            orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
        )
        // The event-id provider records each event it is asked to identify and returns a random
        // UUID.
        return OrderEditUseCase(basketAction, { basket }, refresh, repository, EventIdProvider { events += it; UUID.randomUUID() })
    }

    /**
     * A successful result with the given status and its other fields false and empty.
     */
    private fun edited(status: EditOrderStatus) = Result.Success(EditOrderResult(status, false, emptyList()))

    @Test
    fun noActionIsTrackedAndRefreshesTheBasket() = runBlocking {
        val result = useCase(edited(EditOrderStatus.NO_ACTION)).send("o1", true, source)

        assertEquals(edited(EditOrderStatus.NO_ACTION), result)
        assertEquals(listOf(listOf<Any?>("o1", true, source)), requests)
        assertEquals(listOf(false), refreshes)
        val event = events.single() as PageEvent
        // The event carries the source id as pageViewId and the no-items-requested type name.
        assertEquals(source to "ADD_PRODUCT_TO_ORDER_WITH_NO_ITEMS_REQUESTED", event.pageViewId to event.type.name)
    }

    @Test
    fun anotherSuccessRefreshesWithoutTrackingAndAFailureDoesNeither() = runBlocking {
        useCase(edited(EditOrderStatus.SUCCESSFUL)).send("o1", false, source)
        // SUCCESSFUL refreshes once with force false but tracks no event.
        assertEquals(listOf(false), refreshes)
        assertEquals(emptyList<AnalyticsEvent>(), events)

        val failure = Result.Failure(IllegalStateException("offline"))
        assertEquals(failure, useCase(failure).send("o1", false, source))
        // The failure is returned as is; the refresh list still holds only the entry from the
        // first send, and no event is added.
        assertEquals(listOf(false), refreshes)
        assertEquals(emptyList<AnalyticsEvent>(), events)
    }
}
