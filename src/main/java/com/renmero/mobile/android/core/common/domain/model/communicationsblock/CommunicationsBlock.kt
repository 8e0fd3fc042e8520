package com.renmero.mobile.android.core.common.domain.model.communicationsblock

import android.net.Uri

/**
 * A message block shown on the browse and product pages: its [text], how it looks ([appearance])
 * and where a tap leads ([deeplink], none when null). Colours are the server's colour codes, which
 * the presentation mapper turns into colours.
 */
data class CommunicationsBlock(
    val id: String,
    val text: Text?,
    val appearance: Appearance,
    val deeplink: Uri?,
) {
    data class Text(
        val title: String?,
        val body: String?,
        val buttonText: String?,
        val titleColor: String? = null,
        val bodyColor: String? = null,
        val ctaColor: String? = null,
    )

    data class Appearance(
        val backgroundColor: String?,
        val buttonColor: String?,
        val image: String?,
        val buttonType: String?,
        val isoCode: String? = null,
        val ctaIsoCode: String? = null,
    )
}
