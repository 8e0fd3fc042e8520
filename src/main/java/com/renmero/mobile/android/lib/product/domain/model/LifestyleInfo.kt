package com.renmero.mobile.android.lib.product.domain.model

import androidx.annotation.DrawableRes

/**
 * A lifestyle icon of a product (its drawable, 0 when none matches) and the text read for it.
 */
public data class LifestyleInfo(
    @DrawableRes val iconResId: Int,
    val description: String,
)
