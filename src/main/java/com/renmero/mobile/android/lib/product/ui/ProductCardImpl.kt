/*
 * Implements ProductGridBuilder with a grid extension whose body is empty, so every argument
 * passed to it is ignored, including the products, the click callbacks, the header and the footer.
 */
package com.renmero.mobile.android.lib.product.ui

import androidx.compose.foundation.layout.h3
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.lazy.q0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.Section
import com.renmero.mobile.android.lib.product.card.CardItem
import com.renmero.mobile.android.lib.product.ui.composables.getCardMapper
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import java.util.UUID

/**
 * The mapper comes from getCardMapper() when the caller passes none, and is held only as a private
 * property.
 */
class ProductCardImpl(
    private val state: ProductViewMapper = getCardMapper(),
) : ProductGridBuilder {
    /**
     * The suppression only silences the static-analysis rule on long parameter lists and has no
     * effect at runtime.
     */
    @Suppress("LongParameterList")
    override fun q0.productGrid(
        modifier: Modifier,
        products: List<ProductUIModel>,
        minColumnWidth: Int,
        gridCellCount: Int,
        showHeader: Boolean,
        spacing: k.e,
        contentPadding: h3?,
        cellSpacing: Float,
        shouldScrollToTop: Boolean,
        section: Section?,
        pageViewId: UUID?,
        onProductClick: (ProductUIModel) -> Unit,
        onProductLongClick: (ProductUIModel) -> Unit,
        cardItem: CardItem,
        header: @Composable () -> Unit,
        footer: @Composable () -> Unit,
    ) {
        // Adds no items to the list.
    }
}
