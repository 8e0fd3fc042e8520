/*
 * Serializable models for a recipe banner in an advert response, holding recipe id, title, total
 * minutes, an image with optional alt text, and optional servings.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners

import kotlinx.serialization.Serializable

@Serializable
internal data class RecipeBannerDto(
    val recipeId: String,
    val title: String,
    val totalTimeMinutes: Int,
    val image: BannerImageDto,
    val servings: ServingsDto?,
) {
    @Serializable
    internal data class BannerImageDto(val url: String, val altText: String?)

    /**
     * Servings arrive as an object holding one number rather than as a bare integer.
     */
    @Serializable
    internal data class ServingsDto(val number: Int)
}
