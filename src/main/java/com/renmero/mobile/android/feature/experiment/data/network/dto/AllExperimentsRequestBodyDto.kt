/*
 * Serializable request body pairing a tracking ID with a free-form JSON object of attributes.
 */
package com.renmero.mobile.android.feature.experiment.data.network.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AllExperimentsRequestBodyDto(
    val trackingId: String,
    val attributes: JsonObject,
)
