/*
 * Draws one content block on the product details screen and turns a tap on it into a URI request
 * through the shared callbacks.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

internal data class ContentBlockItem(
    val uiModel: ContentBlockUiModel
) : ProductDetailsItem {

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        // The click lambda reads the uri from this item's own block, so each block opens its own
        // target.
        ContentBlockComposable(
            model = uiModel,
            onClick = { callbacks.onUriClicked(uiModel.contentBlock.uri) }
        )
    }
}
