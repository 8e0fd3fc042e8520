/*
 * Serializable display text for a proposition, with names, a short description, light and dark
 * icon URLs and an icon description.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding still succeeds when any key is absent.
 */
@Serializable
data class PropositionDetailsDto(
    val name: String? = null,
    val alternativeName: String? = null,
    val shortDescription: String? = null,
    val iconUrl: String? = null,
    val darkIconUrl: String? = null,
    val iconDescription: String? = null
)
