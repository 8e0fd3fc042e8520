package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/** The seller of a product, mapped to ProductSeller(id, name). Both keys are required when decoding. */
@Serializable
data class SellerDto(
    val id: String,
    val name: String,
)
