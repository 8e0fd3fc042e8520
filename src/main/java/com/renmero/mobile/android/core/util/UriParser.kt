package com.renmero.mobile.android.core.util

import android.net.Uri

/**
 * Parses a link string into a Uri; called as a function, uriParser(link).
 */
class UriParser {
    operator fun invoke(uriString: String): Uri = Uri.parse(uriString)
}
