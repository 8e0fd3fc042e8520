/*
 * Tests two mappers on ApiExceptions built the same way. ExceptionMapper handles quick-cart
 * updates and QuickAddExceptionMapper handles bulk quick adds, and they map the same reason
 * strings to different failures. A reason's meaning therefore depends on which mapper handles it.
 * Every check uses assertSame, because failures are single instances and an unmapped exception
 * must come back as the very object passed in.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.results.ErrorResult
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.AuthFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.LimitFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.NetworkFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ServerFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.TimeoutFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.UnavailableFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Response

/**
 * The quick-add errors its screens tell apart: the server's reason (and, for the not-found reasons, its info) picks
 * the failure; an unknown reason or another exception is handed on unchanged.
 */
class QuickAddErrorMappersTest {

    /**
     * The status is always 409 with an empty body, so only reason and info differ between cases.
     */
    private fun apiError(reason: String?, info: String? = null) =
        ApiException(Response.error<Any>(409, "".toResponseBody()), null, ErrorResult(reason, info))

    @Test
    fun quickCartUpdatesPickTheFailureByReasonAndInfo() {
        val mapper = ExceptionMapper()
        assertSame(TimeoutFailure, mapper.mapException(apiError("ORDER_DOES_NOT_EXIST")))
        // For both not-found reasons, info decides the failure: ORDER_IN_EDIT_MODE gives
        // ValidationFailure and NO_FUTURE_ORDERS gives ConflictFailure.
        assertSame(ValidationFailure, mapper.mapException(apiError("QUICK_CART_CUSTOMER_ORDERS_NOT_FOUND", "ORDER_IN_EDIT_MODE")))
        assertSame(ConflictFailure, mapper.mapException(apiError("QUICK_CART_CUSTOMER_ORDERS_NOT_FOUND", "NO_FUTURE_ORDERS")))
        assertSame(ValidationFailure, mapper.mapException(apiError("QUICK_CART_ORDER_NOT_FOUND", "ORDER_IN_EDIT_MODE")))
        assertSame(ConflictFailure, mapper.mapException(apiError("QUICK_CART_ORDER_NOT_FOUND", "NO_FUTURE_ORDERS")))
        // With no info, the order-not-found reason falls back to UnavailableFailure.
        assertSame(UnavailableFailure, mapper.mapException(apiError("QUICK_CART_ORDER_NOT_FOUND")))
        val unknown = apiError("SOMETHING")
        // An unknown reason gives back the same exception object.
        assertSame(unknown, mapper.mapException(unknown))
        val other = IllegalStateException()
        // An exception that is not an ApiException also comes back as the same object.
        assertSame(other, mapper.mapException(other))
    }

    @Test
    fun bulkQuickAddPicksTheFailureByReasonAlone() {
        val mapper = QuickAddExceptionMapper()
        assertSame(NetworkFailure, mapper.mapException(apiError("EXTERNAL_CLIENT_ERROR")))
        // The same reason that ExceptionMapper turns into TimeoutFailure becomes ServerFailure
        // here.
        assertSame(ServerFailure, mapper.mapException(apiError("ORDER_DOES_NOT_EXIST")))
        // The info is ignored here: ORDER_IN_EDIT_MODE does not lead to ValidationFailure, only
        // the reason picks AuthFailure.
        assertSame(AuthFailure, mapper.mapException(apiError("QUICK_CART_CUSTOMER_ORDERS_NOT_FOUND", "ORDER_IN_EDIT_MODE")))
        assertSame(LimitFailure, mapper.mapException(apiError("QUICK_CART_ORDER_NOT_FOUND")))
        val noReason = apiError(null)
        // A missing reason gives back the same exception object.
        assertSame(noReason, mapper.mapException(noReason))
    }
}
