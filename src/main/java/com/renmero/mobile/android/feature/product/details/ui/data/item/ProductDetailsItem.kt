package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks

/**
 * One block of the product details list. Each item draws itself with the screen's callbacks; key,
 * when set, keys the item in the list.
 */
interface ProductDetailsItem {
    val key: Any?
        get() = null

    @Composable
    operator fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier = Modifier)
}
