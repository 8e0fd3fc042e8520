package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

/**
 * Font size of a product card text in the card configuration; no caller shows the wire names, so
 * each is the constant's own name.
 */
@Serializable
public enum class FopFontSize {
    Small,
    Medium,
    Large,
    XLarge,
}
