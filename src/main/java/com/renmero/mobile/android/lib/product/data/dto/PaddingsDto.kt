/*
 * Serializable paddings holding one nullable ContentState for each of four sides.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PaddingsDto(
    val top: ContentState?,
    val bottom: ContentState?,
    val left: ContentState?,
    val right: ContentState?,
)
