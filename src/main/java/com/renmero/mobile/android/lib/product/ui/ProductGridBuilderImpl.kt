/*
 * Builds a product grid inside a lazy list. Each input entry is first resolved into grid content,
 * together with its analytics list and spacing. The results are then grouped into sections, and
 * each section becomes either a multi-column block or one full-width item. Product entries become
 * cards with an optional header, and carousel entries become single-span rows that render a
 * carousel. Other entries go to caller-supplied builders, or to the entry's own builder, which
 * gets the same resolver back for any nested entries. Render positions are absolute: they count
 * built items across all sections, starting from startIndexOffset.
 */
package com.renmero.mobile.android.lib.product.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.h3
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.q0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.h
import androidx.compose.ui.unit.takeOrElse
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.ui.list.LazyGridItemBuildersKt
import com.renmero.mobile.android.core.ui.productgrid.GridItem2
import com.renmero.mobile.android.core.ui.productgrid.GridSection
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridSingleSpanItem
import com.renmero.mobile.android.core.ui.productgrid.groupSections
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import java.util.UUID
import javax.inject.Inject

/**
 * Turns GridItem2 entries into lazy-list content, grouping consecutive items into column
 * sections and full-width rows.
 */
class ProductGridBuilderImpl @Inject constructor(
    val dependencies: ProductViewMapper,
    private val carouselFactory: ProductCarouselComposable.ProductCarouselFactory,
) : ProductGridBuilder {

    /**
     * Nothing is returned; content is appended to lazyListScope, so each call adds another copy of
     * the grid. Every input must be a GridItem2, and the analytics lookup must return an
     * AnalyticsProductList for each offset index, or the casts below throw. The cluster-name
     * lookup may return a String or null. Both lookups, and the custom builders, receive index
     * plus startIndexOffset, not the built position.
     */
    override fun productGrid(
        lazyListScope: q0,
        modifier: androidx.compose.ui.r,
        gridItems: List<Any?>,
        columns: Int,
        startIndexOffset: Int,
        isQuickAddEligible: Boolean,
        verticalArrangement: k.e,
        contentPadding: h3?,
        itemSpacing: Float,
        isEligibleForQuickAdd: Boolean,
        checkoutWalkInfo: CheckoutWalkInfo?,
        pageViewId: UUID?,
        getAnalyticsProductList: (Any?) -> Any?,
        getClusterName: (Any?) -> Any?,
        productCardDelegate: ProductCardContract,
        buildCustomItem: (Any?, Any?) -> Any?,
        buildCustomRow: (Any?, Any?) -> Any?,
    ) {
        // Content padding reaches product sections only, through gridModifier; full-width sections
        // render without it.
        val gridModifier = if (contentPadding != null) {
            modifier.padding(contentPadding)
        } else {
            modifier
        }
        // mapIndexedNotNull discards entries that resolve to null, so builtItems can be shorter
        // than gridItems, while index keeps counting input entries.
        val builtItems = gridItems.mapIndexedNotNull { index, item ->
            // Local so that nested builders can recurse with the same captured settings; the
            // builders hand the spacing on as a boxed Dp and take this as their Java function type.
            fun buildGrid(
                gridItem: GridItem2,
                analyticsProductList: AnalyticsProductList,
                spacing: h,
            ): ProductGridItemContent? = when (gridItem) {
                is GridItem2.ProductFopGridItem -> {
                    // Content that is not a ProductItem resolves to null, which drops this item
                    // from the grid.
                    (gridItem.content as? ProductItem)?.let { product ->
                        createProductItem(
                            product = ProductViewMapper.`map$default`(
                                dependencies, product, isEligibleForQuickAdd,
                                false, null, false, false, null, 124, null,
                            ),
                            itemSpacing = spacing.l(),
                            analyticsProductList = analyticsProductList,
                            listName = getClusterName(index + startIndexOffset) as String?,
                            checkoutWalkInfo = checkoutWalkInfo,
                            pageViewId = pageViewId,
                            listener = productCardDelegate,
                            header = gridItem.headerDecoration,
                        )
                    }
                }

                is GridItem2.ProductCarouselGridItem -> createCarouselRow(
                    item = gridItem,
                    isEligibleForQuickAdd = isEligibleForQuickAdd,
                    analyticsProductList = analyticsProductList,
                    productCardDelegate = productCardDelegate,
                )

                // A spacer renders an empty Box with a plain Modifier, so it adds no visible
                // content of its own.
                GridItem2.SpacerItem -> object : ProductGridItemDefaults {
                    override fun RenderItem(position: Int, composer: r, changed: Int) = render(composer) {
                        Box(modifier = Modifier) {}
                    }
                }

                is GridItem2.ContentItem ->
                    buildCustomItem(gridItem, index + startIndexOffset) as ProductGridItemContent?

                is GridItem2.CustomRow ->
                    buildCustomRow(gridItem, index + startIndexOffset) as ProductGridItemContent?

                is GridItem2.CustomItemWithBuilder -> gridItem.buildGridItem(
                    gridItems.size,
                    index + startIndexOffset,
                    gridItem.columnsCount,
                    BridgeLambdas.cast(::buildGrid),
                )

                is GridItem2.GridItemBuilder -> gridItem.build(
                    gridItems.size,
                    index + startIndexOffset,
                    BridgeLambdas.cast(::buildGrid),
                )

                // A full-width row gets the column count and its position.
                is GridItem2.GridRow -> gridItem.buildGridRow(
                    columns,
                    index + startIndexOffset,
                    BridgeLambdas.cast(::buildGrid),
                )
            }

            // The analytics list and spacing are fixed here for each top-level entry; nested
            // builders call the same resolver with their own arguments.
            buildGrid(
                item as GridItem2,
                getAnalyticsProductList(index + startIndexOffset) as AnalyticsProductList,
                h.d(itemSpacing),
            )
        }
        // Sections come back in the order groupSections yields them, and firstPosition below
        // relies on that order and on each section's size.
        val productsWithConcreteSpans = groupSections(builtItems)
        productsWithConcreteSpans.forEachIndexed { sectionIndex, section ->
            // Absolute position of the section's first item: items of all earlier sections, then
            // startIndexOffset. For example, earlier sections of 4 and 1 items with offset 10
            // give 15. Positions count built items only, so they can differ from the
            // index + startIndexOffset used for analytics when an input item was dropped.
            val firstPosition = productsWithConcreteSpans
                .take(sectionIndex)
                .sumOf { it.size } + startIndexOffset
            // Product sections are laid out in columns through itemsAsGrid. The header, list-item,
            // modifier and render callbacks cast each item to ProductGridItemDefaults and offset
            // its in-section index by firstPosition. For example, the third item of a section
            // starting at 15 renders at position 17.
            when (section) {
                is GridSection.ProductSection -> LazyGridItemBuildersKt.itemsAsGrid(
                    lazyListScope,
                    section.products,
                    columns,
                    verticalArrangement,
                    null,
                    false,
                    androidx.compose.ui.r.of(gridModifier),
                    isQuickAddEligible,
                    { sectionItemIndex, _, product ->
                        (product as ProductGridItemDefaults).getContentForIndex(firstPosition + sectionItemIndex as Int)
                    },
                    { _, _, product -> (product as ProductGridItemDefaults).listItem },
                    { product -> (product as ProductGridItemDefaults).modifier },
                    { _, sectionItemIndex, _, product, composer, _ ->
                        (product as ProductGridItemDefaults)
                            .RenderItem(firstPosition + sectionItemIndex as Int, composer as r, 0)
                    },
                )

                is GridSection.FopSection -> lazyListScope.item {
                    // A full-width section renders its single item at the section's first
                    // position, inside one lazy item that uses the composer currently in scope.
                    section.fopItem.RenderItem(firstPosition, r.of(currentComposer), 0)
                }
            }
        }
    }

    /**
     * Wraps one mapped product as grid content. The section supplies the position at render time,
     * and the optional header decoration is captured for getContentForIndex.
     */
    private fun createProductItem(
        product: ProductUIModel,
        itemSpacing: Float,
        analyticsProductList: AnalyticsProductList,
        listName: String?,
        checkoutWalkInfo: CheckoutWalkInfo?,
        pageViewId: UUID?,
        listener: ProductListener,
        header: Any?,
    ): ProductGridItemContent {
        return object : ProductGridItemDefaults {

            /**
             * The position feeds the column tag, the card tag and the card's productIndex, so tags
             * stay unique only as long as the positions handed in are unique.
             */
            override fun RenderItem(position: Int, composer: r, changed: Int) = render(composer) {
                // Spacing is applied above and below each card, so vertically adjacent cards are
                // separated by twice itemSpacing. For example, 8 gives 16 dp between them; an
                // unspecified spacing adds none.
                val spacing = Dp(itemSpacing).takeOrElse { 0.dp }
                // The column carries the padding and the outer test tag, and the card inside fills
                // its width.
                Column(
                    modifier = Modifier
                        .testTag("product_grid_item_$position")
                        .padding(
                            top = spacing,
                            bottom = spacing,
                        ),
                ) {
                    // sourceLabel is the cluster name looked up for the input index, and
                    // checkoutWalkInfo is handed to the card as its section.
                    ProductCard(
                        productIndex = position,
                        productUIModel = product,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(ProductCardTags.INSTANCE.productCardTag("", "_$position")),
                        listener = listener,
                        analyticsProductList = analyticsProductList,
                        sourceLabel = listName,
                        section = checkoutWalkInfo,
                        pageViewId = pageViewId,
                    )
                }
            }

            override fun getContentForIndex(position: Int): Function2<Any?, Any?, Any?>? {
                // Without a header decoration no header content is provided for this item. The
                // decoration is a composable lambda in its compiled form (composer, changed).
                val header = header ?: return null
                // The lambda captures position, so each index gets its own header tag around the
                // same decoration.
                val content: @Composable () -> Unit = {
                    Box(
                        modifier = Modifier
                            .testTag("product_grid_item_header_$position"),
                    ) {
                        BridgeLambdas.cast<Function2<Composer, Int, Unit>>(header).invoke(currentComposer, 0)
                    }
                }
                // The header content is handed back in the same two-argument shape as the
                // decoration, so the grid can invoke it with a composer.
                return BridgeLambdas.cast(content)
            }
        }
    }

    /**
     * Builds a single-span row that renders the carousel entry's products with the quick-add flag
     * and analytics list of its top-level entry.
     */
    private fun createCarouselRow(
        item: GridItem2.ProductCarouselGridItem,
        isEligibleForQuickAdd: Boolean,
        analyticsProductList: AnalyticsProductList,
        productCardDelegate: ProductCardContract,
    ): ProductGridSingleSpanItem {
        return object : ProductGridSingleSpanItem {
            override fun RenderItem(position: Int, composer: r, changed: Int) = render(composer) {
                val startDecoration = item.startDecoration
                // The carousel is created on first composition and reused until
                // productCardDelegate changes, which creates a new one from the factory.
                val carousel = remember(productCardDelegate) {
                    carouselFactory.create(productCardDelegate)
                }
                // No title; the defaults (0x3c0) leave out the quantity input, subtitle, see-all
                // label and click, and 0x400 the start decoration when there is none.
                ProductCarouselComposable.ComposeDefaultImpls.composeFull(
                    null,
                    item.products,
                    if (startDecoration != null) {
                        // item.modifier is applied only when a start decoration exists; without
                        // one, the carousel gets a plain Modifier.
                        item.modifier
                    } else {
                        Modifier
                    },
                    isEligibleForQuickAdd,
                    analyticsProductList,
                    item.paddingValues,
                    false,
                    null,
                    null,
                    null,
                    BridgeLambdas.cast(startDecoration),
                    carousel,
                    currentComposer,
                    0,
                    0,
                    if (startDecoration != null) 0x3c0 else 0x7c0,
                )
            }
        }
    }

    /**
     * Shared by all three kinds of grid content, so each RenderItem stays a one-line call into
     * ordinary composable content.
     */
    companion object {
        /** Runs Kotlin composable content with the composer that a compiled-form caller hands in. */
        private fun render(composer: r, content: @Composable () -> Unit) {
            // The content is always invoked with 1 as its changed flag, whatever changed value the
            // RenderItem caller passed.
            BridgeLambdas.cast<Function2<Composer, Int, Unit>>(content).invoke(composer, 1)
        }
    }
}
