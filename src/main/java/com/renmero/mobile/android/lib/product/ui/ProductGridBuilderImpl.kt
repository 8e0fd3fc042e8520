package com.renmero.mobile.android.lib.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.ui.list.gridItems
import com.renmero.mobile.android.core.ui.productgrid.FopGridItemCompose
import com.renmero.mobile.android.core.ui.productgrid.GridItem
import com.renmero.mobile.android.core.ui.productgrid.GridSection
import com.renmero.mobile.android.core.ui.productgrid.groupSections
import com.renmero.mobile.android.lib.product.card.ProductCardDelegate
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.lib.product.ui.composables.productCardContent
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.lib.product.ui.model.ProductWrapper
import java.util.UUID

/**
 * Turns FopGridItemCompose entries into lazy-list content, grouping consecutive items into column
 * sections and full-width rows.
 */
class ProductGridBuilderImpl(
    val dependencies: ProductViewMapper,
    private val carouselFactory: ProductCarouselComposable.ProductCarouselFactory,
) : ProductGridBuilder {

    /**
     * Emits the items into lazyListScope. startIndexOffset shifts every position reported to
     * callbacks, test tags and bodies, so several grids can share one list.
     */
    override fun productGrid(
        lazyListScope: LazyListScope,
        modifier: Modifier,
        gridItems: List<FopGridItemCompose>,
        columns: Int,
        startIndexOffset: Int,
        isQuickAddEligible: Boolean,
        verticalArrangement: Arrangement.Vertical,
        contentPadding: PaddingValues?,
        itemSpacing: Dp,
        isEligibleForQuickAdd: Boolean,
        checkoutWalkInfo: CheckoutWalkInfo?,
        pageViewId: UUID?,
        getAnalyticsProductList: (Int) -> AnalyticsProductList,
        getClusterName: (Int) -> String,
        productCardDelegate: ProductCardDelegate,
        buildCustomItem: (FopGridItemCompose.CustomItem, Int) -> GridItem.ProductGridItemContent?,
        buildCustomRow: (FopGridItemCompose.CustomRow, Int) -> GridItem.ProductGridSingleSpanItem?,
    ) {
        // The same padded modifier is passed to every product section, so contentPadding is
        // applied per section, not once around the whole grid.
        val gridModifier = if (contentPadding != null) {
            modifier.padding(contentPadding)
        } else {
            modifier
        }
        // Items whose builder returns null are dropped, so the output can be shorter than
        // gridItems. index still refers to the position in gridItems, and analytics and cluster
        // names use index + startIndexOffset. groupSections then splits the built items into
        // ordered sections.
        val productsWithConcreteSpans = gridItems.mapIndexedNotNull { index, item ->
            // Local so that nested builders can recurse with the same captured settings
            fun buildGrid(
                gridItem: FopGridItemCompose,
                analyticsProductList: AnalyticsProductList,
                spacing: Dp,
            ): GridItem? = when (gridItem) {
                is FopGridItemCompose.ProductFopGridItem -> {
                    // Content that is neither a ProductWrapper nor a ProductItem resolves to null,
                    // which drops this item from the grid.
                    resolveProduct(gridItem.content)?.let { product ->
                        createProductItem(
                            product = dependencies.map(
                                product = product,
                                isEligibleForQuickAdd = isEligibleForQuickAdd,
                            ),
                            itemSpacing = spacing.value,
                            analyticsProductList = analyticsProductList,
                            listName = getClusterName(index + startIndexOffset),
                            checkoutWalkInfo = checkoutWalkInfo,
                            pageViewId = pageViewId,
                            listener = productCardDelegate,
                            header = gridItem.headerDecoration,
                        )
                    }
                }

                is FopGridItemCompose.ProductCarouselGridItem -> createCarouselRow(
                    item = gridItem,
                    isEligibleForQuickAdd = isEligibleForQuickAdd,
                    analyticsProductList = analyticsProductList,
                    productCardDelegate = productCardDelegate,
                )

                is FopGridItemCompose.EmptyItem -> object : GridItem.ProductGridItemContent {

                    // Renders nothing but still occupies a cell, keeping the following items in
                    // their columns.
                    @Composable
                    override fun Body(position: Int) {
                        Box(modifier = Modifier) {}
                    }
                }

                is FopGridItemCompose.CustomItem -> buildCustomItem(
                    gridItem,
                    index + startIndexOffset,
                )

                is FopGridItemCompose.CustomRow -> buildCustomRow(
                    gridItem,
                    index + startIndexOffset,
                )

                is FopGridItemCompose.CustomItemWithBuilder -> gridItem.buildGridItem(
                    gridItems.size,
                    index + startIndexOffset,
                    gridItem.columnsCount,
                    ::buildGrid,
                )

                is FopGridItemCompose.GridItemBuilder -> gridItem.build(
                    gridItems.size,
                    index + startIndexOffset,
                    ::buildGrid,
                )
            }

            // The analytics list is resolved once per top-level item and passed down unchanged to
            // nested builders reached through buildGrid.
            buildGrid(item, getAnalyticsProductList(index + startIndexOffset), itemSpacing)
        }.toList().groupSections()
        // Sections are emitted in order, and each one's positions depend on the sizes of all
        // earlier sections.
        productsWithConcreteSpans.forEachIndexed { sectionIndex, section ->
            when (section) {
                is GridSection.ProductSection -> {
                    lazyListScope.gridItems(
                        items = section.products,
                        columns = columns,
                        verticalArrangement = verticalArrangement,
                        modifier = gridModifier,
                        isQuickAddEligible = isQuickAddEligible,
                        itemContent = { sectionItemIndex, _, product ->
                            // Absolute position: items of all earlier sections, then the position in this one
                            val item = productsWithConcreteSpans
                                .take(sectionIndex)
                                .sumOf { it.size } + sectionItemIndex + startIndexOffset
                            product.getContentForIndex(item)
                        },
                        span = { _, _, product ->
                            product.listItem
                        },
                        itemAlignment = { product ->
                            product.alignment
                        },
                        contentItem = { sectionItemIndex, _, product ->
                            val item = productsWithConcreteSpans
                                .take(sectionIndex)
                                .sumOf { it.size } + sectionItemIndex + startIndexOffset
                            product.Body(item)
                        },
                    )
                }

                is GridSection.FopsSection -> lazyListScope.item {
                    // Position of this full-width row is the count of built items in all earlier
                    // sections plus startIndexOffset. For example, earlier sections of 4 and 1
                    // items with offset 10 give 15. Positions count built items only, so they can
                    // differ from the index + startIndexOffset used for analytics when an input
                    // item was dropped.
                    val item = productsWithConcreteSpans
                        .take(sectionIndex)
                        .sumOf { it.size } + startIndexOffset
                    section.fopItem.Body(item)
                }
            }
        }
    }

    /**
     * Unwraps a ProductWrapper, passes a ProductItem through, and maps null or any other type to
     * null.
     */
    private fun resolveProduct(item: Any?): ProductItem? {
        return when (item) {
            is ProductWrapper -> item.product
            is ProductItem -> item
            else -> null
        }
    }

    /**
     * Builds a grid cell for one product card. position is the absolute grid position and is used
     * in the test tags of both the card and its header.
     */
    private fun createProductItem(
        product: ProductUIModel,
        itemSpacing: Float,
        analyticsProductList: AnalyticsProductList,
        listName: String,
        checkoutWalkInfo: CheckoutWalkInfo?,
        pageViewId: UUID?,
        listener: ProductListener,
        header: (@Composable () -> Unit)?,
    ): GridItem {
        return object : GridItem.ProductGridItemContent {

            @Composable
            override fun Body(position: Int) {
                // Spacing is applied above and below each card, so vertically adjacent cards are
                // separated by twice itemSpacing. For example, 8 gives 16 dp between them.
                Column(
                    modifier = Modifier
                        .testTag("product_grid_item_$position")
                        .padding(
                            top = itemSpacing.dp,
                            bottom = itemSpacing.dp,
                        ),
                ) {
                    productCardContent(
                        index = position,
                        product = product,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(
                                ProductCardTags.productCardTag(
                                    suffix = "_$position",
                                ),
                            ),
                        listener = listener,
                        analyticsProductList = analyticsProductList,
                        listName = listName,
                        checkoutWalkInfo = checkoutWalkInfo,
                        pageViewId = pageViewId,
                    )
                }
            }

            override fun getContentForIndex(index: Int): (@Composable () -> Unit)? {
                // Without a header decoration no header content is provided for this item.
                val header = header ?: return null
                return {
                    Box(
                        modifier = Modifier
                            .testTag("product_grid_item_header_$index"),
                    ) {
                        header()
                    }
                }
            }
        }
    }

    private fun createCarouselRow(
        item: FopGridItemCompose.ProductCarouselGridItem,
        isEligibleForQuickAdd: Boolean,
        analyticsProductList: AnalyticsProductList,
        productCardDelegate: ProductCardDelegate,
    ): GridItem.ProductGridSingleSpanItem {
        return object : GridItem.ProductGridSingleSpanItem {
            @Composable
            override fun Body(startIndexOffset: Int) {
                val startDecoration = item.startDecoration
                // Keyed on the delegate, so the same carousel instance survives recomposition and
                // is only recreated when a different delegate is passed.
                val carousel = remember(productCardDelegate) {
                    carouselFactory.create(listener = productCardDelegate)
                }
                ProductCarouselComposable.composeFull(
                    null,
                    item.products,
                    if (startDecoration != null) {
                        item.modifier
                    } else {
                        Modifier
                    },
                    isEligibleForQuickAdd,
                    analyticsProductList,
                    item.paddingValues,
                    startDecoration = startDecoration,
                    carousel = carousel,
                )
            }
        }
    }

    companion object
}
