package com.renmero.mobile.android.core.common.domain.model.shopinshop

/** The width-to-height ratio of a component image. */
enum class ImageRatio {
    RATIO_1_1,
    RATIO_2_1,
    RATIO_4_1,
    RATIO_6_1,
    ;

    companion object {
        /**
         * The ratio for [value], given as its name ("RATIO_2_1") or as "2:1", "2_1" or "2x1";
         * null for a null or unknown value.
         */
        @JvmStatic
        fun fromValue(value: String?): ImageRatio? {
            val key = value?.trim()?.uppercase()?.removePrefix("RATIO_")?.replace(':', '_')?.replace('X', '_')
            return entries.firstOrNull { it.name == "RATIO_$key" }
        }

        @JvmStatic
        fun fromString(value: String?): ImageRatio? = fromValue(value)

        @JvmStatic
        fun parse(value: String?): ImageRatio? = fromValue(value)
    }
}
