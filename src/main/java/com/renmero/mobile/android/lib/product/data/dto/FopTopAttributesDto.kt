/*
 * Serializable set of four nullable flags, each read from its own key.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopTopAttributesDto(
    val favorite: Boolean?,
    val featured: Boolean?,
    val list: Boolean?,
    val regulars: Boolean?,
)
