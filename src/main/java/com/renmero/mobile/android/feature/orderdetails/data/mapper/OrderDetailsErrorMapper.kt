/*
 * Translates API failures into order-details domain exceptions, testing conditions top to bottom
 * so that the first match wins. ApiException cases are chosen by errorReason alone, while the
 * ResponseErrorException case also needs HTTP 500. A throwable that matches none is returned as
 * is, so callers can rethrow the result in every case.
 */
package com.renmero.mobile.android.feature.orderdetails.data.mapper

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException
import com.renmero.mobile.android.lib.order.details.domain.model.ItemsUnavailableException
import com.renmero.mobile.android.lib.order.details.domain.model.InvalidOrderStateException
import com.renmero.mobile.android.lib.order.details.domain.model.OrderNotCancellableException
import com.renmero.mobile.android.lib.order.details.domain.model.OrderNotEditableException
import com.renmero.mobile.android.lib.order.details.domain.model.OrderNotFoundException
import com.renmero.mobile.android.lib.order.details.domain.model.PaymentFailedException
import com.renmero.mobile.android.lib.order.details.domain.model.SlotExpiredException
import java.net.HttpURLConnection
import javax.inject.Inject

internal class OrderDetailsErrorMapper @Inject constructor() {

    fun mapError(cause: Throwable): Throwable =
        when {
            // errorReason is compared by exact string equality, so a reason that differs in case
            // or spacing falls through.
            cause is ApiException &&
                cause.errorReason == "CATEGORY_NOT_FOUND" -> OrderNotCancellableException()

            cause is ApiException &&
                cause.errorReason == "CUSTOMER_NOT_IN_ORDER_EDITION" -> PaymentFailedException()

            cause is ApiException &&
                cause.errorReason == "SLOT_NOT_SET" -> InvalidOrderStateException()

            cause is ApiException &&
                cause.errorReason == "SHIPPING_GROUP_TYPE_NOT_SUPPORTED" -> SlotExpiredException()

            cause is ApiException &&
                cause.errorReason == "CHECKOUT_BELOW_THRESHOLD" -> OrderNotEditableException()

            cause is ApiException &&
                cause.errorReason == "BASKET_NOT_FOUND" -> OrderNotFoundException()

            // Both status and reason must match: a MERGE_CART_INTERNAL_ERROR reason with status
            // 400 reaches else, and the original exception is returned.
            cause is ResponseErrorException &&
                cause.statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR &&
                cause.errorReason == "MERGE_CART_INTERNAL_ERROR" -> ItemsUnavailableException()

            else -> cause
        }
}
