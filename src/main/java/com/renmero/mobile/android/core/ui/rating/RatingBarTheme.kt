package com.renmero.mobile.android.core.ui.rating

import androidx.compose.ui.unit.Dp

/**
 * Plain values; nothing here ties filledRating or emptyRating to maxRating.
 */
data class RatingBarTheme(
    val filledRating: Int,
    val emptyRating: Int,
    val starSizeDp: Dp,
    val maxRating: Int,
)
