package com.renmero.mobile.android.feature.product.details.navigation

import android.net.Uri
import javax.inject.Inject

internal class ProductUriParser @Inject constructor() {

    /**
     * The id parameter wins over sku when both are present.
     */
    fun parseIdOrSku(uri: Uri): String? = uri.getQueryParameter("id") ?: uri.getQueryParameter("sku")

    fun parseDetailsPathId(uri: Uri): String? {
        val isLastSegmentDetails = uri.lastPathSegment == "details"
        // If last segment of path is "details" then ID must be more to the left (second last)
        // In all other cases ID must be last segment in path
        val productIdSegmentIndex =
            if (isLastSegmentDetails) uri.pathSegments.lastIndex - 1 else uri.pathSegments.lastIndex
        // For /a/123/details this gives 123; it gives null if no segment is left.
        return uri.pathSegments.getOrNull(productIdSegmentIndex)
    }
}
