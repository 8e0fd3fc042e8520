/*
 * Runs each interceptor under test in a throwaway OkHttpClient whose last interceptor records the
 * request and returns an empty 200, then checks headers on that recorded request. The
 * Authorization value comes from a token read through a reflective proxy of AuthPreferences.
 * Changing the captured token variable therefore changes what the interceptor sees on the next
 * call. Header providers are built inline with fixed names and values, null allowed.
 */
package com.renmero.mobile.android.network

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider
import java.lang.reflect.Proxy
import com.renmero.mobile.android.core.webservices.rest.interceptor.AuthHeaderInterceptor
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The headers every API call gets from the interceptors NetworkModule installs, checked on the
 * request that reaches the end of the chain (no network: a last interceptor answers).
 */
class NetworkModuleHeadersTest {

    /**
     * Set by the answering interceptor and read by send right after the call, so each call
     * overwrites the previous value.
     */
    private var sent: Request? = null

    /**
     * The given interceptors run in argument order, then the recorder. A fresh client per call
     * keeps the cases from sharing interceptors.
     */
    private fun send(request: Request, vararg interceptors: Interceptor): Request {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        builder.addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        builder.build().newCall(request).execute().close()
        return sent!!
    }

    /**
     * A bare request with no headers, used as the base for every case.
     */
    private val request = Request.Builder().url("http://127.0.0.1/api").build()

    @Test
    fun authorizationHeader_addedFromProvider_keptWhenSet_absentWithoutToken() {
        // Captured by the FakeAuth lambda and read on every call, so setting it to null below
        // changes the next request.
        var token: String? = "abc"
        // The interceptor's value comes from AuthHeaderProvider, over AuthTokenProvider, over the
        // fake preferences.
        val interceptor = NetworkModule.INSTANCE.provideAuthorizationInterceptor(
            com.renmero.mobile.android.feature.network.AuthHeaderProvider(AuthTokenProvider(FakeAuth { token }))
        )
        // The expected value puts token: before the stored token, so abc gives token:abc.
        assertEquals("token:abc", send(request, interceptor).header("Authorization"))

        val preset = request.newBuilder().header("Authorization", "mine").build()
        // A request that already carries Authorization keeps its own value instead of the
        // provider's.
        assertEquals("mine", send(preset, interceptor).header("Authorization"))

        token = null
        // With no token the header is left off entirely rather than sent empty.
        assertNull(send(request, interceptor).header("Authorization"))
    }

    @Test
    fun acceptHeader_isJsonFirst_andNullProviderLeavesRequestUnchanged() {
        // AuthHeaderInterceptor works for any header name with a value provider, here Accept.
        val accept = AuthHeaderInterceptor("Accept", Provider<String> { NetworkModule.defaultAcceptHeader() })
        assertEquals("application/json,*/*", send(request, accept).header("Accept"))
        // A provider that returns null leaves the request without that header.
        val none = AuthHeaderInterceptor("X-None", Provider<String?> { null })
        assertNull(send(request, none).header("X-None"))
    }

    @Test
    fun headerInterceptor_setsEachProvidedHeader_andSkipsNullValues() {
        val providers = setOf<HeaderProvider>(
            header("BannerId", "b1"),
            header("Accept-Language", null),
        )
        // The request already has BannerId set to old. A single b1 from headers() shows the value
        // is replaced, not appended.
        val out = send(request.newBuilder().header("BannerId", "old").build(),
            NetworkModule.INSTANCE.provideHeaderInterceptor(providers))
        assertEquals(listOf("b1"), out.headers("BannerId"))
        // The Accept-Language provider returns null, so no header of that name is added.
        assertNull(out.header("Accept-Language"))
    }

    /**
     * A minimal HeaderProvider with a fixed name and value; the value may be null.
     */
    private fun header(name: String, value: String?) = object : HeaderProvider {
        override fun getHeaderName() = name
        override fun getHeaderValue() = value
    }

    /** Only getToken is read by AuthTokenProvider. */
    @Suppress("TestFunctionName")
    private fun FakeAuth(token: () -> String?): AuthPreferences =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthPreferences::class.java)) { _, m, _ ->
            if (m.name == "getToken") token() else null
        } as AuthPreferences
}
