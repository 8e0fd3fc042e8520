/*
 * Waits up to five seconds for the observed basket slot flow to report an unlocked state, then
 * passes that idle outcome through the fallback mapper. The performance tracker is called once
 * before the wait starts and once after it, with either the mapped result or the error.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asFailure
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutResultType
import com.renmero.mobile.android.feature.checkout.model.CheckoutStatusFallback
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveSlotUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import javax.inject.Inject

class CheckoutStatusUseCase @Inject constructor(
    private val basketUseCase: ObserveSlotUseCase,
    private val performanceMonitoring: CheckoutPerformanceTracker,
    private val statusMapper: CheckoutStatusFallback,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchStatus(): Result<CheckoutResultType, Throwable> {
        performanceMonitoring.trackBasketIdle()
        var result: Result<CheckoutResultType, Throwable> = try {
            // Waits until the basket is no longer locked
            withTimeout(5000L) {
                // A true or null emission does not match the predicate, so only an explicit false
                // ends the wait; first then stops collecting the flow.
                basketUseCase().first { isLocked -> isLocked == false }
                CheckoutResultType.IDLE
            }.asSuccess()
        } catch (e: TimeoutCancellationException) {
            e.asFailure()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.asFailure()
        }

        // Only a success goes through orTimeout, and the mapper's output replaces the IDLE value;
        // a failure keeps its original error.
        when (result) {
            is Result.Success -> result = result.data.let(statusMapper::orTimeout).asSuccess()

            is Result.Failure -> Unit
        }

        // Both outcomes go to the same tracker method: a success puts the data in the first
        // argument, and a failure puts the error in the third.
        if (result is Result.Success) {
            performanceMonitoring.trackBasketIdleFailure(result.data, null, null)
        }
        if (result is Result.Failure) {
            performanceMonitoring.trackBasketIdleFailure(null, null, result.error)
        }

        return result
    }

    companion object
}
