/*
 * Shortens a link for analytics: it is parsed with StringToUriMapper and its scheme is compared
 * with the app's url_scheme string resource; null input gives null.
 */
package com.renmero.mobile.android.feature.advertisement.analytics

import android.content.res.Resources
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.StringToUriMapper
import javax.inject.Inject

class AdvertisementStringTransformer @Inject constructor(
    private val resources: Resources,
    private val stringToUriMapper: StringToUriMapper
) : StringTransformer {

    // Links with the app's own scheme become "/host/path" (or "/host"); other links keep only their path.
    override fun transform(url: String?) =

        if (url != null) {
            val uri = stringToUriMapper.parseUri(url)

            if (resources.getString(R.string.url_scheme) == uri.scheme) {
                uri.path?.takeIf { path -> path.isNotEmpty() }
                    ?.run { "/" + uri.host + this }
                    ?: "/" + uri.host
            } else {
                // Returned as it is, so this branch yields null when the parsed link has no path.
                uri.path
            }
        } else {
            null
        }
}
