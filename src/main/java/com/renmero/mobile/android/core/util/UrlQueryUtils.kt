/*
 * Adds query parameters to URL strings and filters URLs by scheme. appendQueryIfPresent splits a
 * key=value string and passes the parts to the member appendQueryParam, which joins them to any
 * existing raw query with '&'.
 */
package com.renmero.mobile.android.core.util

import android.net.Uri
import java.net.URI
import timber.log.Timber

class UrlQueryUtils @javax.inject.Inject constructor() {

    companion object {
        /** No extra flags: CredentialsDtoMapper ORs it into its uri flags. */
        const val DEFAULT_FLAGS = 0
    }

    fun appendQueryIfPresent(url: String, queryParam: String): String {
        // The split happens at the first '=' only, so "a=b=c" appends a=b=c. Input with no '=' returns url
        // unchanged.
        val paramPair = queryParam.split("=", limit = 2)
        if (paramPair.size <= 1) return url
        return appendQueryParam(url, paramPair[0], paramPair[1])
    }

    fun appendQueryParam(url: String, key: String, value: String): String {
        val uri = URI(url)
        val query: String = "$key=$value"
            .let {
                val rawQuery = uri.rawQuery
                when {
                    rawQuery == null -> it
                    else -> "${uri.rawQuery}&$it"
                }
            }

        val builder = Uri.Builder()
            .scheme(uri.scheme)
            .encodedAuthority(uri.authority)
            .encodedPath(uri.rawPath)
            .encodedQuery(query)
            .encodedFragment(uri.rawFragment)
        return builder.build().toString()
    }

    fun requireHttps(url: String?): String? {
        // A null URL gives a null scheme, so it is logged and null is returned, as for any
        // non-https URL.
        val isHttps = url?.let { Uri.parse(it) }?.scheme == "https"
        if (isHttps) return url
        Timber.e("URL does not use HTTPS scheme: %s", url)
        return null
    }
}
