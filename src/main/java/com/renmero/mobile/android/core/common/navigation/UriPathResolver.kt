package com.renmero.mobile.android.core.common.navigation

import android.content.res.Resources
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import javax.inject.Inject

class UriPathResolver @Inject constructor(private val resources: Resources) {

    // For the app's own scheme the host is part of the path, e.g. scheme://host/path -> /host/path
    fun resolvePath(uri: Uri): String = if (resources.getString(ResourceIds.appUriScheme) == uri.scheme) {
        val path = uri.path
        val emptyHost = uri.host.isNullOrEmpty()
        val emptyPath = path.isNullOrEmpty()
        when {
            !emptyHost && !emptyPath -> "/${uri.host}$path"
            !emptyHost && emptyPath -> "/${uri.host}"
            else -> uri.path
        }
    } else {
        // Other schemes never fold the host in, and a null path becomes an empty string.
        uri.path
    }.orEmpty()
}
