package com.renmero.mobile.android.core.util

import javax.inject.Inject

import android.net.Uri

/**
 * Parses a link string into a Uri; called as a function, uriParser(link).
 */
class UriParser @Inject constructor() {
    operator fun invoke(uriString: String): Uri = Uri.parse(uriString)
}
