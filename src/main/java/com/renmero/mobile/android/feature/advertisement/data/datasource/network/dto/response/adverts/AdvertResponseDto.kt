/*
 * Groups advert items under one placement string; the randomize flag is nullable and items is
 * required.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts

import kotlinx.serialization.Serializable

@Serializable
data class AdvertResponseDto(
    val placement: String,
    val randomizeInitialHorizontalAdvert: Boolean?,
    val items: List<AdvertDto>,
)
