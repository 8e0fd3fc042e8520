/*
 * Four independent flags, each true by default, so any flag left out of a call keeps its item
 * shown.
 */
package com.renmero.mobile.android.lib.product.domain.model

data class TopIconsVisibility(
    val showFeaturedLabel: Boolean = true,
    val showFavoriteIcon: Boolean = true,
    val showListIcon: Boolean = true,
    val showRegularIcon: Boolean = true
)
