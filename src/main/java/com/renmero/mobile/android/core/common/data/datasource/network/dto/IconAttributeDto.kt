/*
 * Pairs a label with an icon string, both required keys when decoded from JSON.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IconAttributeDto(
    @SerialName("label") val label: String,
    @SerialName("icon") val icon: String,
)
