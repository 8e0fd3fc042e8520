/*
 * Translates API errors into quick-add domain failures: mapException passes anything that is not
 * an ApiException through unchanged, and for an ApiException asks mapApiError, keeping the
 * original exception when that returns null.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper

import javax.inject.Inject
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.QuickAddFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.TimeoutFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.UnavailableFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure

internal class ExceptionMapper @Inject constructor() {
    fun mapException(exception: Exception): Exception =
        if (exception is ApiException) {
            mapApiError(exception) ?: exception
        } else {
            exception
        }

    /**
     * Chooses by errorReason first, then by errorInfo for the two quick-cart reasons;
     * ORDER_IN_EDIT_MODE gives ValidationFailure under either of them. Example:
     * QUICK_CART_ORDER_NOT_FOUND with errorInfo NO_FUTURE_ORDERS gives ConflictFailure, with any
     * other info UnavailableFailure; an unlisted reason gives null.
     */
    fun mapApiError(apiException: ApiException): QuickAddFailure? =
        when (apiException.errorReason) {
            "ORDER_DOES_NOT_EXIST" -> TimeoutFailure

            "QUICK_CART_CUSTOMER_ORDERS_NOT_FOUND" ->
                when (apiException.errorInfo) {
                    "ORDER_IN_EDIT_MODE" -> ValidationFailure
                    else -> ConflictFailure
                }

            "QUICK_CART_ORDER_NOT_FOUND" ->
                when (apiException.errorInfo) {
                    "ORDER_IN_EDIT_MODE" -> ValidationFailure
                    "NO_FUTURE_ORDERS" -> ConflictFailure
                    else -> UnavailableFailure
                }
            else -> null
        }
}
