package com.renmero.mobile.android.feature.product.details.ui.components.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import org.joda.money.Money

/**
 * The Kotlin entry of ProductDetailsDescriptionKt.ProductDetailsDescription (compiled form): the product's
 * description block; [onDescriptionClick] is its rating badge's click, [formatPrice] formats its prices.
 */
@Composable
internal fun ProductDetailsDescription(
    state: ProductDetailsDescriptionState,
    formatPrice: (Money) -> String,
    onDescriptionClick: () -> Unit,
    modifier: Modifier = Modifier,
    onShowFinancingOptionsClick: () -> Unit = {},
) {
    ProductDetailsDescriptionKt.ProductDetailsDescription(
        state, onDescriptionClick, formatPrice, androidx.compose.ui.r.of(modifier), onShowFinancingOptionsClick,
        r.of(currentComposer), 0, 0,
    )
}
