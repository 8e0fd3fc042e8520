/*
 * Serializable network payload pairing an optional final and original per-unit price; either may
 * be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalUnitOfMeasureDto(
    val finalPricePerUnit: PricePerUnitDto?,
    val originalPricePerUnit: PricePerUnitDto?,
)
