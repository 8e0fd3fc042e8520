package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

/**
 * One side's padding in the card configuration (the ProductPaddingSize constants).
 */
@Serializable
public enum class ContentState {
    XSmallPadding,
    SmallPadding,
    MediumPadding,
    LargePadding,
    XLargePadding,
}
