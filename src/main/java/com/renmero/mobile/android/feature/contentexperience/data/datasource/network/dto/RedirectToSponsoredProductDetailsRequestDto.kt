/*
 * Serializable request holding a single track ID string and nothing else.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RedirectToSponsoredProductDetailsRequestDto(
    val trackId: String,
)
