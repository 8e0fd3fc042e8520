/*
 * Pairs an optional last-bought date and rating badge state with a flag for showing either.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.common.ui.RatingBadgeState

data class ProductRatingBadgeAndBoughtDateUIModel(
    val lastBoughtDate: String?,
    val ratingBadgeState: RatingBadgeState?,
    val showRatingBadgeOrBoughtDate: Boolean
)
