package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.ingridmodule

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * fields stays a raw JsonObject, so any set of keys decodes here.
 */
@Serializable
internal data class InGridModuleItemDto(
    val type: String,
    val fields: JsonObject,
)
