/*
 * Builds the basket's product section inside a BasketComponentScope, showing product cards grouped
 * under a seller label as either a grid or a list. basketProducts adds a spacer, keeps only the
 * seller-grouped entries from the view state and chooses productsAsGrid or productsAsList from
 * itemViewType, turning popupActions and productListener into plain callbacks. Both layout
 * functions walk the groups in order. For each group they emit a seller header through
 * basketComponent and then its cards through productsGrid or productsList. Those two hand items a
 * composable cell along with the column count.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModel
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModelBySeller
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import com.renmero.mobile.android.feature.basket.ui.BasketAnalyticsKt
import com.renmero.mobile.android.feature.basket.ui.SelectiveCheckboxKt
import com.renmero.mobile.android.feature.basket.ui.fop.BasketProductCardControls
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.GridProductCard
import com.renmero.mobile.android.feature.basket.ui.view.PopupActions
import com.renmero.mobile.android.feature.basket.ui.view.composables.SellerLabelKt
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.salt.theme.SaltTheme

import java.util.UUID

/**
 * Adds the basket products, grouped by seller, either as a grid or as a list depending on the layout type.
 */
internal fun BasketComponentScope.basketProducts(
    viewState: BasketViewState.Basket.WithItemsOrEditing,
    popupActions: PopupActions,
    productListener: ProductListener,
    isSelectionEnabled: Boolean,
    areCountersEnabled: Boolean,
    productToBeEditedId: UUID?,
    gridColumns: Int,
    listColumns: Int,
    dimensions: ProductItemSpacing,
) {
    addSpacer()
    // filterIsInstance drops any entry of itemsPerGroupCompose that is not a seller group, so an
    // empty result leaves only the spacer added above.
    val productGroups = viewState.itemsPerGroupCompose.filterIsInstance<ProductCardComposeModelBySeller>()
    when (viewState.itemViewType) {
        // Grid quantity changes arrive as a Pair plus analytics data and go to
        // popupActions.onProductMoved, while a click builds a basket analytics event from the
        // product and its index and passes null as the last argument.
        BasketProductUiModel.GRID -> productsAsGrid(
            onQuantityChanged = { pair, product, analyticsData ->
                popupActions.onProductMoved(pair, product, analyticsData)
            },
            onProductClick = { product, index ->
                productListener.onProductClicked(
                    product,
                    index,
                    BasketAnalyticsKt.basketAnalyticsEvent(product, index),
                    null,
                )
            },
            onSelectionChanged = popupActions::onQuantityChanged,
            isSelectionEnabled = isSelectionEnabled,
            groups = productGroups,
            columns = gridColumns,
        )
        // The list layout receives the spacing dimensions, the counters flag and the edit target
        // id unchanged, and trash presses are routed to popupActions.onProductAdded.
        BasketProductUiModel.LIST -> productsAsList(
            groups = productGroups,
            columns = listColumns,
            dimensions = dimensions,
            productListener = productListener,
            onSelectionChanged = popupActions::onQuantityChanged,
            isSelectionEnabled = isSelectionEnabled,
            areCountersEnabled = areCountersEnabled,
            onTrashButtonClick = popupActions::onProductAdded,
            productToBeEditedId = productToBeEditedId,
        )
    }
}

internal fun BasketComponentScope.productsAsGrid(
    onQuantityChanged: (Pair<Int, Int>, ProductItem, AnalyticsProductListData) -> Unit,
    onProductClick: (ProductItem, Int) -> Unit,
    onSelectionChanged: (Boolean, ProductItem, Int) -> Unit,
    isSelectionEnabled: Boolean,
    groups: List<ProductCardComposeModelBySeller>,
    columns: Int,
) {
    // The header lambda captures groupIndex, so only the group at index 0 gets spacing.small on
    // top, and for example the second seller at index 1 gets spacing.large.
    groups.forEachIndexed { groupIndex, group ->
        val header: @Composable LazyItemScope.(String) -> Unit = { title ->
            // The first group sits closer to the content above it
            val topPadding = if (groupIndex > 0) {
                SaltTheme.spacing.large
            } else {
                SaltTheme.spacing.small
            }
            SellerLabelKt.SellerLabel(
                androidx.compose.ui.r.of(Modifier.padding(top = topPadding, bottom = SaltTheme.spacing.medium)),
                title, androidx.compose.runtime.r.of(currentComposer), 0, 0,
            )
        }
        // The header is added before productsGrid so each seller label is emitted ahead of that
        // seller's cards.
        basketComponent(group.seller, false, BridgeLambdas.cast(header))
        productsGrid(
            onQuantityChanged = onQuantityChanged,
            onProductClick = onProductClick,
            onSelectionChanged = onSelectionChanged,
            isSelectionEnabled = isSelectionEnabled,
            products = group.models,
            columns = columns,
        )
    }
}

internal fun BasketComponentScope.productsAsList(
    groups: List<ProductCardComposeModelBySeller>,
    columns: Int,
    dimensions: ProductItemSpacing,
    productListener: ProductListener,
    onSelectionChanged: (Boolean, ProductItem, Int) -> Unit,
    isSelectionEnabled: Boolean,
    areCountersEnabled: Boolean,
    onTrashButtonClick: (ProductItem, AnalyticsProductListData) -> Unit,
    productToBeEditedId: UUID?,
) {
    // This has the same structure as the grid path, except that the header's bottom padding comes
    // from dimensions.verticalSpacing rather than the theme's medium spacing, which matches the
    // gap used between list rows.
    groups.forEachIndexed { groupIndex, group ->
        val header: @Composable LazyItemScope.(String) -> Unit = { title ->
            // The first group sits closer to the content above it
            val topPadding = if (groupIndex > 0) {
                SaltTheme.spacing.large
            } else {
                SaltTheme.spacing.small
            }
            SellerLabelKt.SellerLabel(
                androidx.compose.ui.r.of(Modifier.padding(top = topPadding, bottom = dimensions.verticalSpacing)),
                title, androidx.compose.runtime.r.of(currentComposer), 0, 0,
            )
        }
        basketComponent(group.seller, false, BridgeLambdas.cast(header))
        productsList(
            products = group.models,
            columns = columns,
            dimensions = dimensions,
            productListener = productListener,
            onSelectionChanged = onSelectionChanged,
            isSelectionEnabled = isSelectionEnabled,
            areCountersEnabled = areCountersEnabled,
            onTrashButtonClick = onTrashButtonClick,
            productToBeEditedId = productToBeEditedId,
        )
    }
}

private fun productKey(index: Int, item: ProductCardComposeModel): Any {
    return "item_" + item.uiModel.product.productId
}

private fun BasketComponentScope.productsGrid(
    onQuantityChanged: (Pair<Int, Int>, ProductItem, AnalyticsProductListData) -> Unit,
    onProductClick: (ProductItem, Int) -> Unit,
    onSelectionChanged: (Boolean, ProductItem, Int) -> Unit,
    isSelectionEnabled: Boolean,
    products: List<ProductCardComposeModel>,
    columns: Int,
) {
    // The cell uses only the index and the model from the four values it receives; quantity falls
    // back to 0 when basketInfo is null, only the first promotion is shown, and the selected state
    // is passed only while selection is enabled, otherwise null.
    val cell: @Composable (Any?, Int, Int, ProductCardComposeModel) -> Unit = { _, index, _, item ->
        GridProductCard.gridProductCard(
            item.uiModel.imageUIModel,
            item.uiModel.product.productId,
            item.uiModel.product.description,
            index,
            item.uiModel.product.basketInfo?.itemQuantity ?: 0,
            item.contentDescription,
            { pair: Pair<Int, Int> ->
                onQuantityChanged(
                    pair,
                    item.uiModel.product,
                    AnalyticsProductListData(BasketAnalyticsKt.basketProductList(item.uiModel.product), index),
                )
            },
            { onProductClick(item.productImpression, index) },
            item.uiModel.product.promotions.firstOrNull(),
            item.uiModel.product.selected.takeIf { isSelectionEnabled },
            { isChecked: Boolean -> onSelectionChanged(isChecked, item.uiModel.product, index) },
            androidx.compose.runtime.r.of(currentComposer), 0, 0, 0,
        )
    }
    // The cards of this one group are handed to items together with the shared column count.
    items(products, columns, null, androidx.compose.foundation.layout.k.a.j(), BridgeLambdas.cast(cell))
}

private fun BasketComponentScope.productsList(
    products: List<ProductCardComposeModel>,
    columns: Int,
    dimensions: ProductItemSpacing,
    productListener: ProductListener,
    onSelectionChanged: (Boolean, ProductItem, Int) -> Unit,
    isSelectionEnabled: Boolean,
    areCountersEnabled: Boolean,
    onTrashButtonClick: (ProductItem, AnalyticsProductListData) -> Unit,
    productToBeEditedId: UUID?,
) {
    // analyticsList is computed once per cell for ProductCard, while the controls section gets its
    // own AnalyticsProductListData that carries the same list and the cell index.
    val cell: @Composable (Any?, Int, Int, ProductCardComposeModel) -> Unit = { _, index, _, item ->
        val uiModel = item.uiModel
        val analyticsList = BasketAnalyticsKt.basketProductList(item.uiModel.product)
        val selectionControl = if (isSelectionEnabled) {
            // The checkbox callback supplies the product, and the cell adds its own index before
            // forwarding to onSelectionChanged.
            SelectiveCheckboxKt.productCardSelectiveCheckbox(item, { isChecked: Boolean, product: ProductItem ->
                onSelectionChanged(isChecked, product, index)
            }, currentComposer, 0)
        } else {
            // With selection disabled, null is what reaches topIconsSection.
            null
        }
        val productControls = BasketProductCardControls.basketProductCardControlsSection(
            item.uiModel,
            index,
            productListener,
            AnalyticsProductListData(BasketAnalyticsKt.basketProductList(item.uiModel.product), index),
            onTrashButtonClick,
            areCountersEnabled,
            androidx.compose.runtime.r.of(currentComposer), 0,
        )
        var modifier = Modifier
            .testTag("product_card_$index")
            .fillMaxHeight()
        // Every row but the first is spaced from the one above it
        if (index >= columns) {
            // With columns = 2, indices 0 and 1 form the first row and get no top padding, while
            // index 2 and later get verticalSpacing.
            modifier = modifier.padding(top = dimensions.verticalSpacing)
        }
        ProductCard(
            index,
            uiModel,
            modifier,
            productListener,
            analyticsList,
            pageViewId = productToBeEditedId,
            buttonsSection = productControls,
            topIconsSection = selectionControl,
        )
    }
    // Unlike the grid, the list passes dimensions.horizontalSpacing.value into the arrangement
    // argument of items.
    items(products, columns, null, androidx.compose.foundation.layout.k.a.r(dimensions.horizontalSpacing.value), BridgeLambdas.cast(cell))
}
