package com.renmero.mobile.android.core.util

import java.net.URLEncoder

/**
 * Small URL helpers that the payment challenge mapper and the SSO mappers are given (the component makes a
 * new one for each).
 */
open class UriUtils {

    /** Form-encodes one key or value (UTF-8), as a form post body wants it. */
    open fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /**
     * The url without surrounding blanks, with https added where it has no scheme ("//host/path" or
     * "host/path").
     */
    open fun normalizeUrl(url: String): String {
        val trimmed = url.trim()
        return when {
            trimmed.startsWith("//") -> "https:$trimmed"
            !trimmed.contains("://") -> "https://$trimmed"
            else -> trimmed
        }
    }
}
