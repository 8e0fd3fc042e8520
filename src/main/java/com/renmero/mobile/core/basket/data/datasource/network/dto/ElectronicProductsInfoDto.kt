/*
 * Serializable short and extended descriptions for electronic products; both default to null, so
 * absent keys still decode.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicProductsInfoDto(
    val shortDescription: String? = null,
    val extendedDescription: String? = null,
)
