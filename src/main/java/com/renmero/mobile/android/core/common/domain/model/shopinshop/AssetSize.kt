package com.renmero.mobile.android.core.common.domain.model.shopinshop

/** The size class an image asset was made for; sizes the app does not know are [UNKNOWN]. */
enum class AssetSize {
    TINY,
    SMALL,
    MEDIUM,
    LARGE,
    UNKNOWN,
    ;

    companion object {
        /** The size named [value], ignoring case; UNKNOWN for none. */
        @JvmStatic
        fun parse(value: String?): AssetSize =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
