/*
 * Reads product IDs from a Uri: the comma-separated "ids" query parameter, or "skus" when "ids" is
 * absent, with empty pieces dropped.
 */
package com.renmero.mobile.android.feature.product.list

import android.net.Uri
import javax.inject.Inject
import timber.log.Timber

class ProductListUriParser @Inject constructor() {
    /**
     * For "a,,b," the split yields a, empty, b, empty and the filter leaves [a, b]; when neither
     * parameter is present the result is an empty list.
     */
    fun parseProductIds(uri: Uri): List<String> =
        extractIdsParam(uri)?.split(",")
            ?.filter { it.isNotEmpty() }
            .orEmpty()

    fun extractIdsParam(uri: Uri): String? =
        try {
            uri.getQueryParameter("ids") ?: uri.getQueryParameter("skus")
        } catch (e: UnsupportedOperationException) {
            // getQueryParameter throws for URIs that are not hierarchical.
            val url = uri.scheme + "://" + uri.host.orEmpty()
            Timber.e(RuntimeException("Invalid URI: $url", e))
            null
        }
}
