package com.renmero.mobile.android.core.ui.rating

import androidx.compose.ui.unit.Dp

/**
 * Plain values; nothing here ties filledRating or emptyRating to maxRating.
 */
data class RatingBarTheme(
    val filledRating: Int,
    val emptyRating: Int,
    @get:JvmName("getStarSizeDp") val starSizeDp: Dp,
    val maxRating: Int,
) {
    /** The JVM shape of the Dp constructor (a raw Dp, then a marker passed as null), as Java callers call it. */
    constructor(filledRating: Int, emptyRating: Int, starSizeDp: Float, maxRating: Int, marker: Any?) :
        this(filledRating, emptyRating, Dp(starSizeDp), maxRating)

    companion object {
        /** copy with defaults, as Java callers call it: each set bit of mask (1, 2, 4, 8) keeps that value. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            theme: RatingBarTheme, filledRating: Int, emptyRating: Int, starSizeDp: Float, maxRating: Int, mask: Int,
            marker: Any?,
        ): RatingBarTheme = theme.copy(
            if (mask and 1 != 0) theme.filledRating else filledRating,
            if (mask and 2 != 0) theme.emptyRating else emptyRating,
            if (mask and 4 != 0) theme.starSizeDp else Dp(starSizeDp),
            if (mask and 8 != 0) theme.maxRating else maxRating,
        )
    }
}
