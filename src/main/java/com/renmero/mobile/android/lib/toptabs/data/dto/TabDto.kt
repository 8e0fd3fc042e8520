/*
 * Holds one tab's fields for kotlinx.serialization; each is nullable, so JSON null values decode
 * without error.
 */
package com.renmero.mobile.android.lib.toptabs.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class TabDto(
    val id: String?,
    val label: String?,
    val labelHidden: Boolean?,
    val targetUri: String?,
    val iconUrl: String?,
    val default: Boolean?
)
