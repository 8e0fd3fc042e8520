package com.renmero.mobile.android.core.common.domain.model

/**
 * Where a piece of content (a banner, an advert, a featured product) comes from; [value] is the
 * name the server sends for it. CITRUS_AD content is sponsored and its impressions and clicks are
 * reported back.
 */
enum class ContentSource(val value: String) {
    UNKNOWN("UNKNOWN"),
    CONTENTFUL("CONTENTFUL"),
    CITRUS_AD("CITRUS_AD"),
    ;

    val isCitrusAd: Boolean
        get() = this == CITRUS_AD

    val isSponsored: Boolean
        get() = this == CITRUS_AD

    val isFeaturedProduct: Boolean
        get() = this == CITRUS_AD

    fun isHit(): Boolean = this == CITRUS_AD

    companion object {
        /** The source whose [value] is [value], ignoring case; UNKNOWN for none. */
        fun fromValue(value: String?): ContentSource =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN

        /** The source whose name is [name], ignoring case; UNKNOWN for none. */
        fun fromName(name: String?): ContentSource =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN

        /** The source named by [value] as a wire value or an enum name; UNKNOWN for none. */
        fun get(value: String?): ContentSource =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
                ?: UNKNOWN
    }
}
