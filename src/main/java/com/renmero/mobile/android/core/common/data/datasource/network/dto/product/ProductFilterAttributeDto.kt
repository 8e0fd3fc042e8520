/*
 * Kotlinx-serializable network model of a product filter attribute and whether it is selected.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductFilterAttributeDto(
    val filterAttributeId: String,
    val label: String,
    val selected: Boolean,
)
