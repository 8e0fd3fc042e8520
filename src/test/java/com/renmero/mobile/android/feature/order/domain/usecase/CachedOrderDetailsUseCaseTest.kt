/*
 * Checks CachedOrderDetailsUseCase against a repository fake that answers getOrderReceipt from a
 * queue: first a failure, then a success. Each repository call records the requested id, so the
 * size of `requested` is the number of real fetches.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** An order's receipt is fetched once and then answered from memory; a failed fetch is not kept, so the next call asks again. */
class CachedOrderDetailsUseCaseTest {

    @Test
    fun aFetchedReceiptIsKeptAndAFailureIsRetried() = runBlocking {
        val zero = Money.zero(CurrencyUnit.EUR)
        // A minimal OrderDetails with zero amounts, nulls and empty lists; only its equality is
        // compared.
        val details = OrderDetails(
            PlacedOrder(
                orderId = "o1", statusCode = "FUTURE", statusText = "", isSeasonalSlot = false, isEditable = false,
                hasProductsAtRisk = false, customerHasSeenProductsAtRisk = null, totalQuantity = 1,
                totalValue = TaxationMoney(zero, null), isUnderEdit = false, collectionCode = null,
                itemPriceAfterPromos = zero, paymentMethods = emptyList(), chargeTime = null, aggregatedPayments = emptyList(),
            ),
            loyalty = null,
        )
        val requested = mutableListOf<String>()
        // The queue holds two answers. A third repository call would make removeFirst throw, which
        // also guards against fetching too often.
        val answers = ArrayDeque(listOf<Any>(Result.Failure(IllegalStateException("offline")), Result.Success(details)))
        // Every other repository method answers null.
        val useCase = CachedOrderDetailsUseCase(fake<OrderDetailsRepository> { name, args ->
            if (name == "getOrderReceipt") answers.removeFirst().also { requested += args!![0] as String } else null
        })

        // Call one fetches and fails, call two fetches again and succeeds, and call three is
        // answered from memory, so the repository sees o1 twice, not three times.
        assertEquals("offline", (useCase.fetch("o1") as Result.Failure).error.message)
        assertEquals(Result.Success(details), useCase.fetch("o1"))
        assertEquals(Result.Success(details), useCase.fetch("o1"))
        assertEquals(listOf("o1", "o1"), requested)
    }
}
