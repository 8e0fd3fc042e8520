/*
 * Records the calls OrderCompletionUseCase makes, in order, into one `steps` list. The list holds
 * begin and end from the basket action wrapper, the repository request, and the basket refresh.
 * Comparing it shows that the request and the refresh happen between begin and end.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.testing.fake
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sending an order's request runs inside the basket action; only a successful request refreshes the basket, keeping its id. */
class OrderCompletionUseCaseTest {

    @Test
    fun onlyASuccessfulRequestRefreshesTheBasketInsideTheAction() = runBlocking {
        val steps = mutableListOf<String>()
        val source = UUID.randomUUID()
        var answer: Result<Unit, Throwable> = Result.Success(Unit)
        // Logs the order id and whether the second argument is the same source UUID that was
        // passed to update.
        val repository = fake<OrderDetailsRepository> { name, args ->
            if (name == "getOrderDetailsForRequest") answer.also { steps += "request ${args!![0]} ${args[1] == source}" } else null
        }
        val action = object : RunBasketActionUseCase {
            // end is logged only when the action returns normally.
            override suspend fun <T> runAction(action: suspend () -> T): T { steps += "begin"; return action().also { steps += "end" } }
        }
        val refresh = object : ClearBasketUseCase { override suspend fun execute(force: Boolean) { steps += "refresh $force" } }
        val useCase = OrderCompletionUseCase(action, refresh, repository)

        assertEquals(Result.Success(Unit), useCase.update("o1", source))
        // On success, a refresh with force false runs inside the action, after the request.
        assertEquals(listOf("begin", "request o1 true", "refresh false", "end"), steps)

        steps.clear()
        // answer is read at call time, so reassigning it switches the fake to failure for the next
        // request.
        answer = Result.Failure(IllegalStateException("offline"))
        assertEquals(answer, useCase.update("o2", source))
        // On failure the refresh is absent but the action still ends, and the failure is returned
        // unchanged.
        assertEquals(listOf("begin", "request o2 true", "end"), steps)
    }
}
