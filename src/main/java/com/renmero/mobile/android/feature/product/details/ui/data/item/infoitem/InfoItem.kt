package com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks

/**
 * One entry of the product info column (description, action buttons, promotions, life-style icons,
 * brand filter); it draws itself with the screen's callbacks.
 */
interface InfoItem {
    @Composable
    operator fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier = Modifier)
}
