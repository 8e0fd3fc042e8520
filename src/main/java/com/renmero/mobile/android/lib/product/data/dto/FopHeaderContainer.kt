/*
 * Serializable header settings that carry only a nullable paddings value.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopHeaderContainer(
    val paddings: PaddingsDto?,
)
