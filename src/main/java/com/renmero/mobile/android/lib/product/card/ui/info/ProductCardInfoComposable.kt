/*
 * Gives Kotlin callers composables with default modifiers for the product card's title, prices,
 * unit price and image, each forwarding to its ProductCardTitleKt, ProductCardPricesKt or
 * ProductImageKt function with the modifier and the current composer wrapped by r.of. Java code
 * sees these functions as static methods of ProductCardInfoComposable.
 */
@file:JvmName("ProductCardInfoComposable")

package com.renmero.mobile.android.lib.product.card.ui.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.lib.product.ui.model.ProductPriceUIModel
import com.renmero.mobile.android.lib.product.ui.model.ProductTitleUIModel

/** The Kotlin entries of the product card's compiled-form pieces (title, prices, unit price, image). */
@Composable
fun ProductCardTitle(modifier: Modifier = Modifier, uiModel: ProductTitleUIModel) {
    ProductCardTitleKt.ProductCardTitle(androidx.compose.ui.r.of(modifier), uiModel, r.of(currentComposer), 0, 0)
}

@Composable
fun ProductCardPrices(modifier: Modifier = Modifier, uiModel: ProductPriceUIModel) {
    // Unlike ProductCardUnitPrice below, this function takes the modifier first and the model
    // second.
    ProductCardPricesKt.ProductCardPrices(androidx.compose.ui.r.of(modifier), uiModel, r.of(currentComposer), 0, 0)
}

@Composable
fun ProductCardUnitPrice(uiModel: ProductPriceUIModel, modifier: Modifier = Modifier) {
    // The modifier goes after uiModel, in the same order as the Kotlin parameters.
    ProductCardPricesKt.ProductCardUnitPrice(uiModel, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}

/** ProductImageKt.renderProductImage: the thumbnail at [imageSize], with [overlay] as its badge drawable. */
@Composable
fun ProductImage(
    thumbUrl: String?,
    imageSize: Dp,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    isOutOfStock: Boolean = false,
    overlay: Int? = null,
) {
    // imageSize goes on as its raw dp Float, so 48.dp arrives as 48f. isOutOfStock is passed
    // before contentDescription, the reverse of the Kotlin parameter order.
    ProductImageKt.renderProductImage(
        thumbUrl, imageSize.value, androidx.compose.ui.r.of(modifier), isOutOfStock, contentDescription, overlay,
        r.of(currentComposer), 0, 0,
    )
}
