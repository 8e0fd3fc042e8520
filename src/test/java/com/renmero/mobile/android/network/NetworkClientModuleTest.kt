/*
 * Builds the API client through NetworkClientModule with a tagging interceptor, a build-info stub
 * and a feature-flag lambda. It then appends an interceptor that records the outgoing request and
 * answers with an empty 200, so no socket is opened. Each test reads the recorded request from the
 * shared sent field and checks the built client's settings. The field is set only once a call has
 * passed the whole chain.
 */
package com.renmero.mobile.android.network

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.testing.stub
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The API client: requests pass the app's interceptors and get the JSON-first Accept header; FORCE_HTTP_1_1 limits
 * it to HTTP/1.1; it times out after 15 s connecting and 30 s reading or writing, and re-authenticates through the
 * given authenticator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkClientModuleTest {

    /**
     * Written by the answering interceptor on each call. It stays null until the first call, so
     * the !! reads fail if no request reached the end of the chain.
     */
    private var sent: Request? = null

    private fun client(forceHttp11: Boolean, authenticator: Authenticator): OkHttpClient {
        // Sets X-App on every request, so the test can tell whether the module keeps the
        // interceptors it is handed.
        val tagging = Interceptor { chain -> chain.proceed(chain.request().newBuilder().header("X-App", "shop").build()) }
        // The flag lambda returns true only when forceHttp11 is set and every flag in the query is
        // FORCE_HTTP_1_1. The build-info stub answers true for isReleaseBuild and null for
        // anything else.
        val builder = NetworkClientModule.INSTANCE.provideOkHttpClientBuilder(
            setOf(tagging), emptySet(), ChuckerInterceptor(RuntimeEnvironment.getApplication()),
            stub<AppBuildInfo> { if (it == "isReleaseBuild") true else null },
            IsFeatureEnabledUseCase { flags -> forceHttp11 && flags.all { it == FeatureFlag.FORCE_HTTP_1_1 } },
        )
        // A last interceptor answers in place of the network.
        builder.addInterceptor { chain ->
            sent = chain.request()
            // A hand-built OkHttp response must carry its request, protocol, code and message or
            // build() throws. The empty body gives close() something to release.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }
        // The answering interceptor is on the builder before provideOkHttpClient builds it. It
        // therefore runs after the interceptors already added and sees the request they produced.
        return NetworkClientModule.INSTANCE.provideOkHttpClient(builder, authenticator)
    }

    @Test
    fun requestsCarryTheAppHeadersAndTheClientItsSettings() {
        val authenticator = Authenticator { _, _ -> null }
        val client = client(forceHttp11 = true, authenticator = authenticator)

        // The call never leaves the process, because the last interceptor returns without calling
        // proceed. close() releases the empty body.
        client.newCall(Request.Builder().url("http://127.0.0.1/api").build()).execute().close()

        // Both headers are read from the recorded request, and the Accept value must list JSON
        // ahead of the catch-all.
        assertEquals(listOf("shop", "application/json,*/*"), listOf(sent!!.header("X-App"), sent!!.header("Accept")))
        assertEquals(listOf(Protocol.HTTP_1_1), client.protocols)
        assertEquals(listOf(15000, 30000, 30000), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
        // assertSame requires the very instance passed in, not an equal or wrapping authenticator.
        assertSame(authenticator, client.authenticator)
    }

    @Test
    fun withoutTheFlagBothProtocolsAreOffered() {
        // With the flag lambda returning false, the client offers HTTP/2 ahead of HTTP/1.1.
        assertEquals(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1), client(forceHttp11 = false, authenticator = Authenticator.NONE).protocols)
    }
}
