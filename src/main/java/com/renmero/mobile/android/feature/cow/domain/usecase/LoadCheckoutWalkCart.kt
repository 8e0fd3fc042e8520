/*
 * Use case that loads the checkout walk cart through CowRepository.deleteCow and returns the
 * repository's result object unchanged. It logs a start breadcrumb first, then a success or
 * failure breadcrumb chosen by the result's type.
 */
package com.renmero.mobile.android.feature.cow.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.cow.data.CowRepository
import com.renmero.mobile.android.feature.cow.domain.model.CartCheckoutWalk
import timber.log.Timber

class LoadCheckoutWalkCart @Inject constructor(private val repository: CowRepository) {

    suspend fun loadCart(): Result<*, *> {
        Logs.logBreadcrumb(Timber, "cow: loading checkout-walk cart started")

        val result = repository.deleteCow()

        if (result is Result.Success<*>) {
            // A Success whose data is not a CartCheckoutWalk throws ClassCastException here, so
            // the success breadcrumb is skipped.
            val cicSummary = result.data as CartCheckoutWalk
            Logs.logBreadcrumb(Timber, "cow: loading checkout-walk cart success")
        }

        if (result is Result.Failure<*>) {
            // Only the error's simple class name goes into the breadcrumb, not its message.
            val e = result.error as Throwable
            Logs.logBreadcrumb(Timber, "cow: loading checkout-walk cart failed with ${e.javaClass.simpleName}")
        }

        return result as Result<*, *>
    }
}
