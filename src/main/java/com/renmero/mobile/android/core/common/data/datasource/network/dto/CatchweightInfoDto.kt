/*
 * Serializable network payload with title, message and range, all required plain strings.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CatchweightInfoDto(
    val title: String,
    val message: String,
    val range: String,
)
