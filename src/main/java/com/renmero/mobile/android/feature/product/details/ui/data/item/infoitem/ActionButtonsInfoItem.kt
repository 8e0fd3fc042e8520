/*
 * Draws the product's action buttons, reading favorite, in-list and regular state from the
 * ProductItem and forwarding each button's click to the matching ProductDetailsCallbacks method.
 * Whether the regular button is enabled and whether the layout is compact come from this item's
 * own flags rather than from the product.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.ActionButtons

internal data class ActionButtonsInfoItem(
    val item: ProductItem,
    val isRegularEnabled: Boolean,
    val isCompact: Boolean,
) : InfoItem {

    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        // Handlers are method references, so clicks reach callbacks directly with whatever
        // arguments ActionButtons supplies.
        ActionButtons(
            modifier = modifier,
            isFavorite = item.isFavorite,
            isProductInList = item.isInList,
            onFavoriteClick = callbacks::onFavoriteClick,
            onListClick = callbacks::onListClick,
            regular = item.regular,
            onRegularClick = callbacks::onRegularsClick,
            isRegularEnabled = isRegularEnabled,
            onShareClick = callbacks::onShareClick,
            isCompact = isCompact,
        )
    }
}
