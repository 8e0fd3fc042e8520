package com.renmero.mobile.android.feature.basket.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.feature.basket.R

/**
 * Spacing between basket product cards, passed from the fragments down to the product lists.
 */
data class ProductItemSpacing(val horizontalSpacing: Dp, val verticalSpacing: Dp) {

    companion object {

        /**
         * Reads a dimension resource, so it must be called from composition; both axes share the
         * basket list item spacing.
         */
        @Composable
        fun current(): ProductItemSpacing {
            val spacing = dimensionResource(R.dimen.basket_list_item_spacing)
            return ProductItemSpacing(spacing, spacing)
        }

        @Composable
        fun create(): ProductItemSpacing = current()
    }
}
