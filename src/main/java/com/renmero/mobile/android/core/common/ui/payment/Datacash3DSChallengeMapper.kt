/*
 * Builds a Datacash3DSChallenge by normalizing and re-parsing the URL, keeping redirectUrl
 * unchanged and turning the parameters into a form-style body.
 */
package com.renmero.mobile.android.core.common.ui.payment

import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.UriUtils

@OpenForTesting
open class Datacash3DSChallengeMapper(
    private val uriParser: UriParser,
    private val uriUtils: UriUtils
) {
    /**
     * Each pair becomes encode(key)=encode(value), joined with &, so two pairs give k1=v1&k2=v2
     * and an empty list gives an empty string.
     */
    open fun map(url: String, redirectUrl: String, parameters: List<Pair<String, String>>) = Datacash3DSChallenge(
        url = uriParser(uriUtils.normalizeUrl(url)).toString(),
        redirectUrl = redirectUrl,
        postData = parameters.joinToString(separator = "&") { uriUtils.encode(it.first) + "=" + uriUtils.encode(it.second) }
    )
}
