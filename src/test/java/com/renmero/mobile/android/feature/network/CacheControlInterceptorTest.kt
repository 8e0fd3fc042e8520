package com.renmero.mobile.android.feature.network

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The HTTP cache marker: it never reaches the server; with caching on, a marked successful response becomes
 * publicly cacheable for the marked seconds and varies by session, language and region.
 */
class CacheControlInterceptorTest {

    private val sent = mutableListOf<Request>()

    private fun call(cacheEnabled: Boolean, marker: String?): Response {
        val client = OkHttpClient.Builder()
            .addInterceptor(CacheControlInterceptor { cacheEnabled })
            .addInterceptor { chain ->
                sent += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("Cache-Control", "no-cache").header("Pragma", "no-cache").header("Vary", "Accept-Encoding")
                    .body("{}".toResponseBody()).build()
            }
            .build()
        val request = Request.Builder().url("http://shop.test/v1/menu")
            .apply { if (marker != null) header(CacheControlInterceptor.MARKER_HEADER_HTTP_CACHE_REQUEST, marker) }
            .build()
        return client.newCall(request).execute()
    }

    @Test
    fun aMarkedResponseIsCachedForTheMarkedSeconds() {
        val response = call(cacheEnabled = true, marker = "300")

        assertNull(sent.single().header(CacheControlInterceptor.MARKER_HEADER_HTTP_CACHE_REQUEST))
        assertEquals("public, max-age=300", response.header("Cache-Control"))
        assertNull(response.header("Pragma"))
        assertEquals("Accept-Encoding, Analytics-Session-Id, Accept-Language, RetailerRegionId", response.header("Vary"))
    }

    @Test
    fun withCachingOffTheMarkerIsOnlyDropped() {
        val response = call(cacheEnabled = false, marker = "300")

        assertNull(sent.single().header(CacheControlInterceptor.MARKER_HEADER_HTTP_CACHE_REQUEST))
        assertEquals("no-cache", response.header("Cache-Control"))
    }
}
