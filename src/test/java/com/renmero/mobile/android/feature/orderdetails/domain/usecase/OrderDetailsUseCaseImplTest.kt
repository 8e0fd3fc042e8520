/*
 * Drives OrderDetailsUseCaseImpl.refresh with a reflective repository fake and a recording
 * ClearBasketUseCase, then checks which cancellations and basket recalculations happened.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase

import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Cancelling an order: the basket is recalculated only when the cancellation succeeds and the basket is active; the cancellation's result is returned as is. */
class OrderDetailsUseCaseImplTest {

    private val cancelled = mutableListOf<Any?>()
    private val recalculations = mutableListOf<Boolean>()

    /**
     * The repository fake answers only cancelOrder, with the given Result, and records its first
     * argument, the order id; every other call returns null.
     */
    private fun useCase(answer: Result<Unit>) = OrderDetailsUseCaseImpl(
        fake<OrderDetailsRepository> { name, args -> if (name == "cancelOrder") (answer as Any).also { cancelled += args!![0] } else null },
        object : ClearBasketUseCase { override suspend fun execute(force: Boolean) { recalculations += force } },
    )

    @Test
    fun onlyASuccessfulCancellationOfAnActiveBasketRecalculatesIt() = runBlocking {
        assertEquals(Result.success(Unit), useCase(Result.success(Unit)).refresh("o1", true))
        useCase(Result.success(Unit)).refresh("o2", false)
        val failure = Result.failure<Unit>(IllegalStateException("offline"))
        assertEquals(failure, useCase(failure).refresh("o3", true))

        assertEquals(listOf<Any?>("o1", "o2", "o3"), cancelled)
        // Of the three calls, only "o1" is both successful and active, so exactly one
        // recalculation is recorded, with force true.
        assertEquals(listOf(true), recalculations)
    }
}
