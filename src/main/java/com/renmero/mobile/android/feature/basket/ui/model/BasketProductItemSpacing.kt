/*
 * Holds one horizontal and one vertical gap for basket product items.
 */
package com.renmero.mobile.android.feature.basket.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.DimenIds

class BasketProductItemSpacing(val horizontalSpacing: Dp, val verticalSpacing: Dp) {

    companion object {

        @Composable
        fun list(): BasketProductItemSpacing {
            // The list() preset reads a single small spacing dimension and reuses it for both
            // axes, so the two gaps are always equal.
            val spacing = dimensionResource(DimenIds.small_spacing)
            return BasketProductItemSpacing(spacing, spacing)
        }
    }
}
