/*
 * Use case that loads checkout walk page content through CowRepository.fetchCow. It wraps the call
 * in start, success and failure breadcrumbs and returns the repository result as is.
 */
package com.renmero.mobile.android.feature.cow.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.cow.data.CowRepository
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPages
import timber.log.Timber

class LoadCheckoutWalkContent @Inject constructor(private val repository: CowRepository) {

    /**
     * A result that is neither Success nor Failure is returned with only the start breadcrumb
     * logged.
     */
    suspend fun loadContent(): Result<*, *> {
        Logs.logBreadcrumb(Timber, "cow: loading checkout-walk content started")

        val result = repository.fetchCow()

        if (result is Result.Success<*>) {
            // The cast throws ClassCastException if data is not a CheckoutWalkPages.
            val summary = result.data as CheckoutWalkPages
            Logs.logBreadcrumb(Timber, "cow: loading checkout-walk content success")
        }

        if (result is Result.Failure<*>) {
            // If the error is null or not a Throwable, this cast throws before the failure
            // breadcrumb is logged.
            val e = result.error as Throwable
            Logs.logBreadcrumb(Timber, "cow: loading checkout-walk content failed with ${e.javaClass.simpleName}")
        }

        return result
    }
}
