package com.renmero.mobile.android.core.util

import android.net.Uri
import java.net.URI

/**
 * This version keeps the existing query raw and works on decoded other parts. The multi-argument URI constructor quotes illegal
 * characters again, so a space in value becomes %20.
 */
fun appendQueryParam(url: String, key: String, value: String): String {
    val uri = URI(url)
    val query = URI(null, null, null, "$key=$value", null).rawQuery.let {
        if (uri.rawQuery == null) it else "${uri.rawQuery}&$it"
    }
    val fragment = uri.rawFragment?.let { "#$it" } ?: ""
    return URI(uri.scheme, uri.authority, uri.path, null, null).toString() + "?$query$fragment"
}

fun Uri.consumeQueryParam(name: String, params: MutableSet<String>): String? {
    // name is removed from params only when the query actually contains it.
    return getQueryParameter(name)?.also { params.remove(name) }
}

fun Uri.rebuildWithAuthority(expectedScheme: String): Uri {
    return Uri.Builder()
        .scheme(scheme)
        .apply {
            // With the expected scheme, the authority is carried in the second path segment
            if (expectedScheme == scheme) {
                // get(1) throws when the path has fewer than two segments.
                authority(pathSegments?.get(1))
            } else {
                authority(host)
            }
        }
        .apply {
            // Segments 0 and 1 are dropped in both branches, not only when segment 1 became the
            // authority.
            pathSegments?.forEachIndexed { index, segment ->
                if (index > 1) {
                    appendPath(segment)
                }
            }
        }
        .encodedQuery(query)
        .build()
}
