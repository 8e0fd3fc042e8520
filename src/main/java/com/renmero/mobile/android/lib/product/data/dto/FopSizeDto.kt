package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

/**
 * Size of the product card controls in the card configuration (the ProductSize constants).
 */
@Serializable
public enum class FopSizeDto {
    Small,
    Medium,
}
