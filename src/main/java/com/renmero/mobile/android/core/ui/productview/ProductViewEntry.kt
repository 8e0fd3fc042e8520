package com.renmero.mobile.android.core.ui.productview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of ProductViewKt.ProductView (compiled form): [item] as a product row, laid out
 * horizontally unless told otherwise; its defaults are the compiled form's.
 */
@Composable
fun ProductView(
    item: ProductItem,
    modifier: Modifier = Modifier,
    isHorizontalLayout: Boolean = true,
    isRestricted: Boolean = false,
    onClick: (() -> Unit)? = null,
    onRestrictedClick: (() -> Unit)? = null,
) {
    ProductViewKt.ProductView(
        item, androidx.compose.ui.r.of(modifier), isHorizontalLayout, isRestricted, onClick, onRestrictedClick,
        r.of(currentComposer), 0, 0,
    )
}
