package com.renmero.mobile.android.feature.network

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Removes the MARKER_HEADER_HTTP_CACHE_REQUEST header from the request. When caching is enabled and
 * the removed header held an integer, a successful or `304` response gets `Cache-Control` set to
 * `public, max-age=<value>` (dropping `Pragma`) and its `Vary` header extended with
 * `Analytics-Session-Id, Accept-Language, RetailerRegionId`.
 */
class CacheControlInterceptor(private val cacheEnabled: () -> Boolean) :
    NetworkInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val marker = request.header(MARKER_HEADER_HTTP_CACHE_REQUEST)
        // The marker is removed before proceeding, so it never reaches the server, even when
        // caching is disabled or the marker is not a number.
        val response = chain.proceed(request.newBuilder().removeHeader(MARKER_HEADER_HTTP_CACHE_REQUEST).build())
        if (!cacheEnabled() || marker == null) {
            return response
        }
        // A non-integer marker leaves the response unchanged. For example, "abc" changes nothing,
        // and "300" gives "public, max-age=300".
        val maxAge = marker.toIntOrNull() ?: return response
        if (!response.isSuccessful && response.code != HttpURLConnection.HTTP_NOT_MODIFIED) return response
        // Existing Vary values are kept and the extra names are appended. For example,
        // "Accept-Encoding" becomes "Accept-Encoding, Analytics-Session-Id, Accept-Language,
        // RetailerRegionId".
        val cacheKey = response.headers("Vary") + "Analytics-Session-Id, Accept-Language, RetailerRegionId"
        return response.newBuilder()
            .removeHeader("Cache-Control")
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$maxAge")
            .header("Vary", cacheKey.joinToString(", "))
            .build()
    }

    companion object {
        const val MARKER_HEADER_HTTP_CACHE_REQUEST =
            "MARKER_HEADER_HTTP_CACHE_REQUEST"
    }
}
