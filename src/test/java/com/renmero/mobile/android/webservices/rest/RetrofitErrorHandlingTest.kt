/*
 * Drives one GET through the app's Retrofit assembled by RetrofitFactory.provideRetrofit. The
 * error-handling adapter wraps a RestErrorMapper that has no per-class handlers, and the Result
 * adapter sits beside it. Each call builds a new client whose interceptor asks a lambda for the
 * code and body. The lambda may instead throw to stand for a failed connection. The test then
 * checks which exception type each failure carries.
 */
package com.renmero.mobile.android.webservices.rest

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.common.domain.model.DomainException
import com.renmero.mobile.android.core.common.domain.model.ModelException
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseProblemException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.RestErrorMapper
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory
import com.renmero.mobile.android.testing.stub
import java.io.IOException
import kotlinx.serialization.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET

/**
 * The app's Retrofit (RetrofitFactory: error handling, then results): a server error, a failed connection and an
 * unreadable body all reach the caller as a Failure holding the error mapper's exception.
 */
class RetrofitErrorHandlingTest {

    @Serializable
    data class Item(val name: String)

    interface Api {
        @GET("item")
        fun item(): Call<Result<Item, Throwable>>
    }

    /**
     * The answer lambda runs inside the interceptor for each request. An IOException thrown there
     * surfaces from OkHttp as a network failure for the error mapper to translate.
     */
    private fun call(answer: () -> Pair<Int, String>): Result<Item, Throwable> {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val (code, body) = answer()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val json = RetrofitFactory.INSTANCE.provideJson()
        // The empty map means RestErrorMapper has no registered factories, so every error takes
        // its default mapping.
        val retrofit = RetrofitFactory.INSTANCE.provideRetrofit(
            "http://127.0.0.1/", client,
            ErrorHandlingCallAdapterFactory(RestErrorMapper(KotlinxResponseConverterFactory(json), emptyMap())),
            ResultCallAdapterFactory(), stub<AppBuildInfo> { false }, json,
        )
        // The adapters are expected to put every outcome into the body. A null body therefore
        // fails here with NullPointerException.
        return retrofit.create(Api::class.java).item().execute().body()!!
    }

    /**
     * The cast throws ClassCastException on a Success, which fails the test where a failure was
     * expected.
     */
    private fun failure(result: Result<Item, Throwable>) = (result as Result.Failure).error

    @Test
    fun serverErrorsConnectionFailuresAndBadBodiesBecomeTheMappedFailure() {
        assertEquals(Result.Success(Item("tea")), call { 200 to """{"name":"tea"}""" })
        // 503 with an empty object maps to ResponseIssueException. 401 with a reason field maps to
        // ResponseProblemException.
        assertTrue(failure(call { 503 to "{}" }) is ResponseIssueException)
        assertTrue(failure(call { 401 to """{"reason":"OTHER"}""" }) is ResponseProblemException)

        val offline = failure(call { throw IOException("offline") })
        assertTrue(offline is ModelException)
        // The connection failure's message names the HTTP method and the full request URL.
        assertEquals("Failed to connect to GET http://127.0.0.1/item", offline.message)

        // A 200 whose body is cut off mid-JSON cannot be decoded, and that decoding failure
        // arrives as a DomainException.
        assertTrue(failure(call { 200 to """{"name":""" }) is DomainException)
    }
}
