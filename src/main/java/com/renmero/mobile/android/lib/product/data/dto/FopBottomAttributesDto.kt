/*
 * Serializable bottom-area settings: a lifestyle-icon limit and a rating-badge-or-bought-date
 * flag, both nullable.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopBottomAttributesDto(
    val maxLifestyleIcons: Int?,
    val ratingBadgeOrBoughtDate: Boolean?,
)
