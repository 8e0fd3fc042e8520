package com.renmero.mobile.android.core.util.uri

import android.content.res.Resources
import android.net.Uri
import com.renmero.mobile.android.core.R
import javax.inject.Inject

class UriResolver @Inject constructor(resources: Resources) {

    private val sourceScheme: String = resources.getString(R.string.app_universal_link_scheme)
    private val targetScheme: String = resources.getString(R.string.deep_link_target_scheme)
    private val host: String = resources.getString(R.string.deep_link_default_host)

    fun resolve(uri: Uri): Uri {
        val ssp = uri.schemeSpecificPart
        // scheme-specific part without its leading slashes
        val path = ssp.let {
            var index = 0

            // Skips every leading '/', so "//a/b" gives "a/b", while an empty or all-slash part
            // yields an empty path.
            while (index < ssp.length) {
                if (ssp[index] != '/') {
                    return@let ssp.substring(index)
                }

                ++index
            }

            ""
        }

        return when {
            uri.scheme == sourceScheme -> Uri.parse("$targetScheme://$host/$path")
            uri.scheme == null && uri.host == null && path.isNotBlank() ->
                // if there's no scheme nor host, we are probably dealing with something like `/foo/bar` path
                if (uri.path?.contains('/') == true) Uri.parse("$targetScheme://$host/$path") else Uri.parse("$targetScheme://${uri.schemeSpecificPart}")
            else -> uri
        }
    }
}
