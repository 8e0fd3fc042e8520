/*
 * Serializable experiment entry with optional enabled flag and variation, plus a JSON object of
 * variables.
 */
package com.renmero.mobile.android.feature.experiment.data.network.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ExperimentDto(
    val enabled: Boolean?,
    val variables: JsonObject,
    val variation: String?,
)
