/*
 * Shows the product's larger images at full width in the details list and reports when they
 * collapse. invoke calls renderContent with a null scope, so both entry points draw the same
 * content, and renderContent can also be called directly with a scope.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.y0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetailedImage
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsLargerProductImages

internal data class LargerImagesItem @JvmOverloads constructor(
    val images: List<ProductDetailedImage>,
    val onLargerImagesCollapsed: () -> Unit = {}
) : ProductDetailsItem {

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        renderContent(callbacks, modifier, lazyItemScope = null)
    }

    @Composable
    fun renderContent(
        callbacks: ProductDetailsCallbacks,
        modifier: Modifier,
        lazyItemScope: y0?
    ) {
        // Full width is added on top of whatever modifier the caller passes.
        ProductDetailsLargerProductImages(
            images = images,
            modifier = modifier.fillMaxWidth(),
            onCollapse = { onLargerImagesCollapsed() }
        )
    }
}
