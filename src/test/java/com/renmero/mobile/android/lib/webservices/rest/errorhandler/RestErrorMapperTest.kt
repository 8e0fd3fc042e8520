/*
 * Calls RestErrorMapper.handleHttpError with Retrofit error responses built from a status code and
 * a JSON body, and checks which ApiException subtype comes back. Bodies are parsed by the kotlinx
 * converter with unknown keys ignored. The mapper's second argument maps handler classes to
 * ErrorExceptionFactory instances. It is empty in the shared mapper and holds one entry in the
 * last test. There the request is tagged with a Retrofit Invocation naming a Service method, so
 * the mapper can read that method's HandleErrorWith annotation.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ConflictException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.SlotNotDeliverableException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TimeRestrictionException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TokenExpiredException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Invocation
import retrofit2.Response

/**
 * Each case maps one response; no network call is made.
 */
class RestErrorMapperTest {

    /**
     * With no handlers registered, only the status code and the reason decide the result.
     */
    private val mapper = RestErrorMapper(KotlinxResponseConverterFactory(Json { ignoreUnknownKeys = true }), emptyMap())
    /**
     * Passed to handleHttpError; nothing is ever sent to this URL.
     */
    private val request = Request.Builder().url("http://localhost/v1/test").build()

    /**
     * Wraps the body as an application/json error response with the given code and maps it.
     */
    private fun map(code: Int, body: String): ApiException =
        mapper.handleHttpError(request, Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun badRequestIsMappedByItsReason() {
        // A 400 with a known reason gets that reason's own exception type.
        assertTrue(map(400, """{"reason":"TOKEN_EXPIRED"}""") is TokenExpiredException)
        assertTrue(map(400, """{"reason":"CART_TIME_RESTRICTION_UNSATISFIED"}""") is TimeRestrictionException.CartTimeRestrictionException)
        assertTrue(map(400, """{"reason":"CHECKOUT_TIME_RESTRICTION_UNSATISFIED"}""") is TimeRestrictionException.CheckoutTimeRestrictionException)
        // An unknown reason, or a body that is no ErrorResult, gives the generic bad-request exception.
        assertTrue(map(400, """{"reason":"SOMETHING_ELSE"}""") is ResponseErrorException)
        assertTrue(map(400, "not json") is ResponseErrorException)
    }

    @Test
    fun preconditionFailedAndConflictAreMapped() {
        // A 412 maps SLOT_NOT_DELIVERABLE to its own exception and any other reason to
        // ResponseRejectionException.
        assertTrue(map(412, """{"reason":"SLOT_NOT_DELIVERABLE"}""") is SlotNotDeliverableException)
        assertTrue(map(412, """{"reason":"UNKNOWN"}""") is ResponseRejectionException)
        // A 409 gives ConflictException for any reason, and the exception keeps both the status
        // code and the reason.
        val conflict = map(409, """{"reason":"ANY"}""")
        assertTrue(conflict is ConflictException)
        assertEquals(409, conflict.statusCode)
        assertEquals("ANY", conflict.errorReason)
    }

    /**
     * These two methods exist only to build Invocation tags: one is annotated and one is not.
     */
    interface Service {
        @HandleErrorWith(TestHandler::class)
        fun handled()

        fun unhandled()
    }

    /**
     * Used only as the map key that names the handler.
     */
    class TestHandler

    @Test
    fun methodsMarkedWithHandleErrorWithAreMappedByTheirHandler() {
        val converter = KotlinxResponseConverterFactory(Json { ignoreUnknownKeys = true })
        // This factory returns TokenExpiredException, a type that a 409 never produces otherwise,
        // so getting it back shows the handler ran.
        val handler = ErrorExceptionFactory { errorResult, response -> TokenExpiredException(response, converter, errorResult) }
        val mapper = RestErrorMapper(converter, mapOf(TestHandler::class.java to handler))
        fun mapFor(method: String): ApiException {
            // The Invocation tag records which Service method was called, with no arguments.
            val tagged = request.newBuilder()
                .tag(Invocation::class.java, Invocation.of(Service::class.java.getMethod(method), emptyList<Any>()))
                .build()
            // Both methods get the same 409 response, so only the annotation can make their
            // results differ.
            return mapper.handleHttpError(tagged, Response.error<Any>(409, """{"reason":"ANY"}""".toResponseBody("application/json".toMediaType())))
        }
        assertTrue(mapFor("handled") is TokenExpiredException)
        // Without the annotation the status code decides.
        assertTrue(mapFor("unhandled") is ConflictException)
    }
}
