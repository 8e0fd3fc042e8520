package com.renmero.mobile.android.lib.advertisement.domain.model

/**
 * Where in a screen an advert is laid out. Values not shown by any caller are the constant's own name.
 */
public enum class AdPlacement2(public val value: String, public val analyticsName: String) {
    ABOVE_GRID("ABOVE_GRID", "above_grid"),
    BELOW_GRID("BELOW_GRID", "below_grid"),
    WITHIN_GRID("WITHIN_GRID", "within_grid"),
    POPUP("POPUP", "popup_campaign"),
    ;

    public companion object {
        @JvmStatic
        public fun fromValue(value: String?): AdPlacement2? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
