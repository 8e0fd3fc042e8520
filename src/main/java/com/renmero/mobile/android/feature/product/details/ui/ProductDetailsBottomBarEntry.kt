package com.renmero.mobile.android.feature.product.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.feature.product.details.ui.data.CustomButton

/**
 * The Kotlin entry of ProductDetailsBottomBarKt.productDetailsBottomBar (compiled form): the
 * counter and quick add row, or [customButton] in their place. [onCounterChange] gets the step and
 * answers whether it was taken.
 */
@Composable
fun ProductDetailsBottomBar(
    canProductBeAddedToCart: Boolean,
    quantity: Int,
    counterState: CounterState,
    quantityContentDescription: String,
    onCounterChange: (Int) -> Boolean,
    onQuickAdd: () -> Unit,
    onQuantityPlus: () -> Unit,
    onQuantityMinus: () -> Unit,
    onQuantityClick: () -> Unit,
    modifier: Modifier = Modifier,
    customButton: CustomButton? = null,
    onCustomButtonClick: () -> Unit = {},
) {
    ProductDetailsBottomBarKt.productDetailsBottomBar(
        canProductBeAddedToCart, quantity, counterState, quantityContentDescription, onCounterChange, onQuickAdd,
        onQuantityPlus, onQuantityMinus, onQuantityClick, androidx.compose.ui.r.of(modifier), customButton,
        onCustomButtonClick, r.of(currentComposer), 0, 0, 0,
    )
}
