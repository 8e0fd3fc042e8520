/*
 * Serializable footer settings: nullable paddings plus a nullable in-basket background flag.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopFooterContainer(
    val paddings: PaddingsDto?,
    val inBasketBackground: Boolean?,
)
