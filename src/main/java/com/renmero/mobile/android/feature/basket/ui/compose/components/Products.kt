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
import com.renmero.mobile.android.feature.basket.ui.fop.rememberProductCardControls
import com.renmero.mobile.android.feature.basket.ui.model.BasketListDimensions
import com.renmero.mobile.android.feature.basket.ui.rememberSelectionCheckboxControl
import com.renmero.mobile.android.feature.basket.ui.toAnalyticsProductList
import com.renmero.mobile.android.feature.basket.ui.view.GridProductCard
import com.renmero.mobile.android.feature.basket.ui.view.PopupActions
import com.renmero.mobile.android.feature.basket.ui.view.composables.ProductGroupHeader
import com.renmero.mobile.android.lib.basket.ui.model.ProductsLayout
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.lib.product.ui.composables.ProductTestTags
import com.renmero.mobile.android.salt.theme.SaltTheme

import java.util.UUID

/**
 * Adds the basket products, grouped by seller, either as a grid or as a list depending on the layout type.
 */
internal fun BasketComponentScope.basketProducts(
    viewState: BasketViewState.Loaded.Content,
    popupActions: PopupActions,
    productListener: ProductListener,
    isSelectionEnabled: Boolean,
    areCountersEnabled: Boolean,
    productToBeEditedId: UUID?,
    gridColumns: Int,
    listColumns: Int,
    dimensions: BasketListDimensions,
) {
    startSection()
    when (viewState.layoutType) {
        // The grid builds its own click handler that passes the analytics list name taken from the
        // product. Counters, trash and edit state are used only by the list layout.
        ProductsLayout.GRID -> productsAsGrid(
            onQuantityChanged = { pair, product, analyticsData ->
                popupActions.onQuantityChanged(pair, product, analyticsData)
            },
            onProductClick = { product, index ->
                productListener.onProductClick(
                    product,
                    index,
                    analyticsListName = product.toAnalyticsProductList().value,
                )
            },
            onSelectionChanged = popupActions::onSelectionChanged,
            isSelectionEnabled = isSelectionEnabled,
            groups = viewState.productGroups,
            columns = gridColumns,
        )
        // The list hands the listener and popup actions to each card's controls instead of
        // wrapping them here.
        ProductsLayout.LIST -> productsAsList(
            groups = viewState.productGroups,
            columns = listColumns,
            dimensions = dimensions,
            productListener = productListener,
            onSelectionChanged = popupActions::onSelectionChanged,
            isSelectionEnabled = isSelectionEnabled,
            areCountersEnabled = areCountersEnabled,
            onTrashButtonClick = popupActions::onTrashButtonClick,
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
    // Each group adds its header and then its cards, so headers and cards appear in the order of
    // productGroups.
    groups.forEachIndexed { groupIndex, group ->
        header(group.title, false) { title ->
            // The first group sits closer to the content above it
            val topPadding = if (groupIndex > 0) {
                SaltTheme.spacing.large
            } else {
                SaltTheme.spacing.small
            }
            ProductGroupHeader(
                Modifier.padding(top = topPadding, bottom = SaltTheme.spacing.medium),
                title,
            )
        }
        productsGrid(
            onQuantityChanged = onQuantityChanged,
            onProductClick = onProductClick,
            onSelectionChanged = onSelectionChanged,
            isSelectionEnabled = isSelectionEnabled,
            products = group.products,
            columns = columns,
        )
    }
}

internal fun BasketComponentScope.productsAsList(
    groups: List<ProductCardComposeModelBySeller>,
    columns: Int,
    dimensions: BasketListDimensions,
    productListener: ProductListener,
    onSelectionChanged: (Boolean, ProductItem, Int) -> Unit,
    isSelectionEnabled: Boolean,
    areCountersEnabled: Boolean,
    onTrashButtonClick: (ProductItem, AnalyticsProductListData) -> Unit,
    productToBeEditedId: UUID?,
) {
    groups.forEachIndexed { groupIndex, group ->
        header(group.title, false) { title ->
            // The first group sits closer to the content above it
            val topPadding = if (groupIndex > 0) {
                SaltTheme.spacing.large
            } else {
                SaltTheme.spacing.small
            }
            ProductGroupHeader(
                Modifier.padding(top = topPadding, bottom = dimensions.verticalSpacing),
                title,
            )
        }
        productsList(
            products = group.products,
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

/**
 * The key uses only the product id, so a card keeps its remembered state when cards above it are
 * removed or reordered. Two cards with the same product id would get the same key.
 */
private fun productKey(index: Int, item: ProductCardComposeModel): Any {
    return "item_" + item.uiModel.product.id
}

private fun BasketComponentScope.productsGrid(
    onQuantityChanged: (Pair<Int, Int>, ProductItem, AnalyticsProductListData) -> Unit,
    onProductClick: (ProductItem, Int) -> Unit,
    onSelectionChanged: (Boolean, ProductItem, Int) -> Unit,
    isSelectionEnabled: Boolean,
    products: List<ProductCardComposeModel>,
    columns: Int,
) {
    // Each card gets its position in the group, and that index is passed on to quantity, click and
    // selection callbacks.
    gridItems(products, columns) { index, _, item ->
        GridProductCard(
            item.uiModel.image,
            item.uiModel.product.id,
            item.uiModel.price.formatted,
            index,
            item.uiModel.product.quantity.count,
            item.description,
            { pair ->
                onQuantityChanged(
                    pair,
                    item.uiModel.product,
                    AnalyticsProductListData(item.uiModel.product.toAnalyticsProductList(), index),
                )
            },
            { onProductClick(item.productItem, index) },
            item.uiModel.product.badges.firstOrNull(),
            item.uiModel.product.isSelected.takeIf { isSelectionEnabled },
            { isChecked -> onSelectionChanged(isChecked, item.uiModel.product, index) },
        )
    }
}

private fun BasketComponentScope.productsList(
    products: List<ProductCardComposeModel>,
    columns: Int,
    dimensions: BasketListDimensions,
    productListener: ProductListener,
    onSelectionChanged: (Boolean, ProductItem, Int) -> Unit,
    isSelectionEnabled: Boolean,
    areCountersEnabled: Boolean,
    onTrashButtonClick: (ProductItem, AnalyticsProductListData) -> Unit,
    productToBeEditedId: UUID?,
) {
    // Horizontal gaps come from the arrangement, and vertical gaps come from each card's top
    // padding below.
    gridItems(
        products,
        columns,
        ::productKey,
        Arrangement.spacedBy(dimensions.horizontalSpacing),
    ) { index, _, item ->
        val uiModel = item.uiModel
        val analyticsList = item.uiModel.product.toAnalyticsProductList()
        // The checkbox control is created only when selection is enabled, and null gives the card
        // no secondary control.
        val selectionControl = if (isSelectionEnabled) {
            rememberSelectionCheckboxControl(item) { isChecked, product ->
                onSelectionChanged(isChecked, product, index)
            }
        } else {
            null
        }
        // The analytics data carries this card's index, so trash and quantity events report the
        // card's position in its group.
        val productControls = rememberProductCardControls(
            item.uiModel,
            index,
            productListener,
            AnalyticsProductListData(item.uiModel.product.toAnalyticsProductList(), index),
            onTrashButtonClick,
            areCountersEnabled,
        )
        // The "_$index" suffix gives each card its own test tag, for example "_3" for the fourth
        // card.
        var modifier = Modifier
            .testTag(ProductTestTags.productCard(suffix = "_$index"))
            .fillMaxHeight()
        // Every row but the first is spaced from the one above it
        if (index >= columns) {
            modifier = modifier.padding(top = dimensions.verticalSpacing)
        }
        ProductCard(
            index,
            uiModel,
            modifier,
            productListener,
            analyticsList,
            productToBeEditedId = productToBeEditedId,
            primaryControl = productControls,
            secondaryControl = selectionControl,
        )
    }
}
