/*
 * Serializable card container wrapping paddings, which may decode as null.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopProductCardContainer(
    val paddings: PaddingsDto?,
)
