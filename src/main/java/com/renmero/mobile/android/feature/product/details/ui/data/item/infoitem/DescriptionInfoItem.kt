/*
 * Renders the product description from a prepared state, using the screen callbacks for
 * whole-price formatting and for the financing-options button. The interface entry point draws
 * nothing, so callers must use the overload that also takes a description click handler.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsDescription
import com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsDescriptionState

@Stable
internal data class DescriptionInfoItem(private val state: ProductDetailsDescriptionState) : InfoItem {

    // Rendered through the overload below, which needs an extra click handler.
    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
    }

    /**
     * The onDescriptionClick handler comes from the caller rather than from callbacks, and
     * modifier defaults to an empty Modifier.
     */
    @Composable
    operator fun invoke(
        callbacks: ProductDetailsCallbacks,
        onDescriptionClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        ProductDetailsDescription(
            state = state,
            modifier = modifier,
            formatPrice = callbacks::formatWholePrice,
            onDescriptionClick = onDescriptionClick,
            onShowFinancingOptionsClick = callbacks::onShowFinancingOptionsButtonClicked,
        )
    }
}
