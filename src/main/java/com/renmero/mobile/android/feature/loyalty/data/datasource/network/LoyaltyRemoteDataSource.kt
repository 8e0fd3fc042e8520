/*
 * Fetches loyalty data through LoyaltyApi and maps it to domain models with LoyaltyNetworkMapper.
 * getLoyaltyInfo turns any thrown error, including a mapping failure, into a kotlin.Result
 * failure. getLoyaltyDetails instead works on the API's own Result type and rewrites one server
 * error reason into NotRegisteredException.
 */
package com.renmero.mobile.android.feature.loyalty.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asFailure
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyDetails
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo
import com.renmero.mobile.android.lib.loyalty.domain.model.NotRegisteredException
import java.util.concurrent.CancellationException
import javax.inject.Inject

internal class LoyaltyRemoteDataSource @Inject constructor(
    private val api: LoyaltyApi,
    private val mapper: LoyaltyNetworkMapper,
) {
    companion object {
        /**
         * Compared exactly against ResponseFailureException.errorReason; any other reason passes
         * through unchanged.
         */
        private const val NOT_IN_LOYALTY_PROGRAM = "CUSTOMER_NOT_IN_LOYALTY_PROGRAM"
    }

    // Cancellation is rethrown so that coroutine cancellation is not turned into a failure result.
    suspend fun getLoyaltyInfo(): kotlin.Result<LoyaltyInfo> {
        return try {
            kotlin.Result.success(mapper.toLoyaltyInfo(api.getUserLoyalty()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Mapper errors such as an incomplete balance land here, as well as exceptions thrown
            // by the API call.
            kotlin.Result.failure(e)
        }
    }

    suspend fun getLoyaltyDetails(): Result<LoyaltyDetails, Throwable> {
        // Only the success branch is mapped; an exception thrown by toLoyaltyDetails is not caught
        // here and reaches the caller.
        val mapped = when (val result = api.getLoyaltyDetails()) {
            is Result.Success -> mapper.toLoyaltyDetails(result.data).asSuccess()
            is Result.Failure -> result
        }
        return when (mapped) {
            is Result.Success -> mapped
            is Result.Failure -> {
                val error = mapped.error
                // A customer outside the loyalty programme is reported as not registered.
                (
                    if (error is ResponseFailureException && error.errorReason == NOT_IN_LOYALTY_PROGRAM) {
                        // A single shared instance is returned, so the original exception and its
                        // details are dropped.
                        NotRegisteredException.INSTANCE
                    } else {
                        error
                    }
                    ).asFailure()
            }
        }
    }
}
