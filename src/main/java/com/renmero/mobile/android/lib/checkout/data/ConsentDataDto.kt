package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

/**
 * All four parts may be null; postLinkText alone never gives content, and linkText needs link.
 */
@Serializable
internal data class ConsentDataDto(
    val preLinkText: String?,
    val linkText: String?,
    val link: String?,
    val postLinkText: String?,
) {
    // True when there is leading text, or both a link text and a link target.
    fun hasContent(): Boolean =
        !preLinkText.isNullOrEmpty() || (!linkText.isNullOrEmpty() && !link.isNullOrEmpty())
}
