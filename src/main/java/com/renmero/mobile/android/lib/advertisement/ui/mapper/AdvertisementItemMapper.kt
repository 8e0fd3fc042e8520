/*
 * Builds the list of grid items for a product grid that mixes products with advertisements, by
 * running a fixed sequence of steps over one shared mutable list. mapAdvertisements creates the
 * list, registers six steps in a StepPipeline and runs them in registration order. Each step
 * appends to, inserts into or removes from what earlier steps left, so the order decides the final
 * layout. The steps are: merged tiles, in-grid modules at their positions, the double tile banner
 * row taken from the front, spacer padding to whole rows, shoppable banner rows inserted by row,
 * and finally source tiles prepended. Building each concrete tile or row is delegated to the three
 * injected factories and to BannerItemFactory.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import androidx.compose.foundation.layout.e3
import androidx.compose.foundation.layout.h3
import androidx.compose.foundation.layout.k
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.ScreenName as AnalyticsScreenName
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem
import com.renmero.mobile.android.core.ui.productgrid.GridItem2 as GridItem
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule
import com.renmero.mobile.android.lib.advertisement.domain.model.PositionedAdvertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerRow
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem
import com.renmero.mobile.android.lib.advertisement.util.filterNonShoppableTiles
import com.renmero.mobile.android.lib.advertisement.util.filterPositionedTiles
import com.renmero.mobile.android.lib.advertisement.util.filterShoppableBanners
import com.renmero.mobile.android.lib.advertisement.util.filterSingleTiles
import com.renmero.mobile.android.lib.advertisement.util.filterWithinGridTiles
import com.renmero.mobile.android.lib.advertisement.util.findDoubleTileAdvertisement
import kotlin.math.max
import kotlin.math.min

/**
 * Holds only the three factories, so one mapper can serve many calls; every piece of per-call
 * state lives in the list and steps created inside mapAdvertisements.
 */
internal class AdvertisementItemMapper(
    private val doubleTileFactory: DoubleTileFactory,
    private val singleTileFactory: ShoppableBannerRowBuilder,
    private val ingridModuleFactory: IngridModuleTileFactory,
) {

    private companion object {
        /**
         * Used both as the front of the list for insertions and as the index of the first element
         * in checks such as isFirstInSection.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Returns a new list on each call. transform is used only by the double tile step, and the
     * default empty groups makes the in-grid module step add nothing.
     */
    fun mapAdvertisements(
        advertisements: List<Advertisement>,
        banner: AdPlacement,
        sourceTiles: List<Advertisement>,
        placements: List<PositionedAdvertisement>,
        columns: Int,
        analyticsEvents: AnalyticsScreenName,
        padding: Float,
        density: k.f,
        bannerCallbacks: BannerItemFactory,
        advertisement: AdvertisementListener,
        transform: (Any?) -> GridItem?,
        groups: List<InGridModule> = emptyList(),
    ): List<GridItem> {
        val items = mutableListOf<GridItem>()

        // Steps share the items list, so moving one would change positions for the steps after it.
        StepPipeline().apply {
            // The step receives advertisements as its tiles and placements as the sponsored
            // adverts it interleaves with them.
            addStep(
                MergeTilesStep(items, advertisements, placements) {
                    it.mapTile(columns, density, analyticsEvents, banner, bannerCallbacks, advertisement)
                },
            )
            // Runs after merging, so module start positions count into the merged tiles.
            addStep(
                IngridModuleStep(
                    items,
                    groups,
                    columns,
                    density,
                    analyticsEvents,
                    ingridModuleFactory,
                    bannerCallbacks,
                    advertisement,
                ),
            )
            // Runs after modules are inserted, so modules at the front of the list can be pulled
            // into the banner row.
            addStep(
                DoubleTileBannerStep(
                    doubleTileFactory, items, advertisements, banner, placements, columns,
                    padding, density, analyticsEvents, bannerCallbacks, advertisement, transform,
                ),
            )
            // Runs after the banner step so the row fill is measured on the list that remains.
            addStep(
                ColumnPaddingStep(items, placements, advertisements, columns),
            )
            // Insertion indexes are computed as multiples of columns, so this relies on the
            // padding step having filled whole rows.
            addStep(
                ShoppableBannerStep(
                    items, placements, advertisements, columns,
                    padding, density, analyticsEvents, bannerCallbacks, singleTileFactory,
                    advertisement,
                ),
            )
            // Last, so the source tiles sit at index 0 ahead of everything and do not shift any
            // index computed by earlier steps.
            addStep(
                PrependTilesStep(items, sourceTiles) {
                    it.mapTile(columns, density, analyticsEvents, banner, bannerCallbacks, advertisement)
                },
            )
            runAll()
        }

        return items
    }

    /**
     * Chooses the wrapping from AdvertisementViewTypeMapper with index 0; the result of this
     * function is what the merge and prepend steps store in the list.
     */
    private fun Any.mapTile(
        columns: Int,
        density: k.f,
        analyticsScreenName: AnalyticsScreenName,
        banner: AdPlacement,
        bannerCallbacks: BannerItemFactory,
        advertisement: AdvertisementListener,
    ): GridItem =
        // 0 is an advertisement to wrap, 1 to 4 are already grid items, anything else is wrapped as is
        when (AdvertisementViewTypeMapper.getViewType(this, DEFAULT_INDEX)) {
            // Type 0 casts the receiver to Advertisement and defers its layout to a builder item.
            0 -> BannerTileFactory.createDoubleTile(
                advertisement = this as Advertisement,
                banner = banner,
                columns = columns,
                density = density,
                analyticsProductList = AnalyticsProductListBase.UnSectioned(analyticsScreenName),
                bannerCallbacks = bannerCallbacks,
                listener = advertisement,
            )
            // Types 1 to 4 are stored unchanged; if the receiver is not a GridItem the cast throws
            // ClassCastException.
            1 -> this as GridItem
            2 -> this as GridItem
            3 -> this as GridItem
            4 -> this as GridItem
            else -> GridItem.ProductFopGridItem(this)
        }

    private object BannerTileFactory {

        /**
         * Captures all arguments in the buildGridItem lambda, so the real tile is built later with
         * the column count and index the grid passes in, not with the columns given here.
         */
        fun createDoubleTile(
            advertisement: Advertisement,
            banner: AdPlacement,
            columns: Int,
            density: k.f,
            analyticsProductList: AnalyticsProductList,
            bannerCallbacks: BannerItemFactory,
            listener: AdvertisementListener,
        ): GridItem.CustomItemWithBuilder = GridItem.CustomItemWithBuilder(
            content = advertisement,
            columnsCount = columns,
            buildGridItem = { _, columnsCount, index, _ ->
                createBannerTile(
                    density = density,
                    bannerCallbacks = bannerCallbacks,
                    advertisement = advertisement,
                    banner = banner,
                    analyticsProductList = analyticsProductList,
                    listener = listener,
                    columns = columnsCount,
                    index = index,
                )
            },
        )

        /**
         * The fifth argument is true only for the item built at index 1.
         */
        private fun createBannerTile(
            density: k.f,
            bannerCallbacks: BannerItemFactory,
            advertisement: Advertisement,
            banner: AdPlacement,
            analyticsProductList: AnalyticsProductList,
            listener: AdvertisementListener,
            columns: Int,
            index: Int,
        ): ProductGridItemContent.ProductGridItemDefaults = bannerCallbacks.createProductTileItem(
            advertisement,
            banner,
            columns,
            analyticsProductList,
            index == 1,
            e3.g(0.0F, androidx.compose.ui.unit.h.g(density.a() / 2.0F), 1, null),
            listener,
        )
    }

    /**
     * Interleaves positioned tiles with sponsored adverts by one-based slot and appends the
     * transformed results to items.
     */
    private class MergeTilesStep(
        private val items: MutableList<GridItem>,
        private val sourceTiles: List<Advertisement>,
        private val sourceAdvertisements: List<PositionedAdvertisement>,
        private val transform: (Any) -> GridItem,
    ) : GridStep {

        override fun run() {
            // With no sponsored adverts nothing is added, even if tiles exist.
            if (sourceAdvertisements.isEmpty()) return

            val sponsoredAdverts = sourceAdvertisements.toMutableList()
            // Only tiles passing all four filters take part, ordered by position; the copy is
            // mutable because tiles are removed as they are placed.
            val sortedTiles = sourceTiles
                .filterWithinGridTiles()
                .filterPositionedTiles()
                .filterNonShoppableTiles()
                .filterSingleTiles()
                .sortedBy { it.position }
                .toMutableList()

            val mergedItems = kotlin.collections.mutableListOf<PositionedAdvertisement?>()

            // A tile placed at the current position wins, otherwise the next sponsored advert, otherwise the next tile
            for (position in 1..(sortedTiles.size + sponsoredAdverts.size)) {
                // Example: tiles at positions 2 and 5, adverts A and B. Slots 1 to 4 get A, tile
                // 2, B, then tile 5, because the range ends at the total count and the leftover
                // tile fills the last slot.
                val positionedTile = sortedTiles.firstOrNull { it.position == position }

                val item = when {
                    positionedTile != null -> {
                        // Removing the tile keeps it from being placed again in the fallback
                        // branch.
                        sortedTiles.remove(positionedTile)
                        positionedTile
                    }
                    sponsoredAdverts.isNotEmpty() -> sponsoredAdverts.removeAt(DEFAULT_INDEX)
                    else -> sortedTiles.removeFirstOrNull()
                }

                // A null is stored only when both lists are already empty and is dropped below.
                mergedItems.add(item)
            }

            // transform is mapTile, so each advert becomes a builder tile and grid items pass
            // through.
            mergedItems.filterNotNull().forEach { positionedItem ->
                items.add(transform(positionedItem))
            }
        }
    }

    /**
     * Adds spacer items until the item count, not counting double tile ads, fills whole rows.
     */
    private class ColumnPaddingStep(
        private val items: MutableList<GridItem>,
        private val placements: List<PositionedAdvertisement>,
        private val products: List<Advertisement>,
        private val columns: Int,
    ) : GridStep {

        /**
         * Nothing is padded unless both advertisements and placements are non-empty.
         */
        override fun run() {
            if (!products.isNullOrEmpty() && !placements.isNullOrEmpty()) {
                // Counts double tile ads with a non-null alignment other than RIGHT, the same test
                // the banner and shoppable steps use.
                val doubleTileAdsCount = products.count {
                    it.format == AdFormat.DOUBLE_TILE && it is ProductsAdBanner &&
                        it.alignment != null && it.alignment != Alignment.RIGHT
                }
                // Example: columns 2, five items, one double tile ad gives (5 - 1) % 2 = 0, so no
                // spacer; with no such ad one spacer is added.
                while ((items.size - doubleTileAdsCount) % columns != 0) {
                    items.add(GridItem.SpacerItem)
                }
            }
        }
    }

    /**
     * Takes the leading items into a row beside a double tile advertisement and puts that row, or
     * the lone ad when there is one column, at the front.
     */
    private class DoubleTileBannerStep(
        private val doubleTileFactory: DoubleTileFactory,
        private val tiles: MutableList<GridItem>,
        private val advertisements: List<Advertisement>,
        private val banner: AdPlacement,
        private val groups: List<PositionedAdvertisement>,
        private val span: Int,
        private val padding: Float,
        private val density: k.f,
        private val analyticsEvents: AnalyticsScreenName,
        private val bannerCallbacks: BannerItemFactory,
        private val advertisement: AdvertisementListener,
        private val transform: (Any?) -> GridItem?,
    ) : GridStep {

        /**
         * Here groups holds the placements; nothing happens without them or without a double tile
         * ad aligned other than RIGHT.
         */
        override fun run() {
            val ad = advertisements.findDoubleTileAdvertisement()
            val alignment = ad?.alignment
            if (ad == null || alignment == null || alignment == Alignment.RIGHT || groups.isNullOrEmpty()) return

            // buildTiles also removes the taken items from tiles, so it must run before the row is
            // inserted at index 0.
            val tileBannerItems: List<GridItem?> = buildTiles()
            // Counts real content only; items dropped by transform and trailing spacers are not
            // counted.
            val spanCount = tileBannerItems.count { it !is GridItem.SpacerItem }

            // With one column buildTiles takes nothing (maximum size 0), so the ad alone is
            // inserted at the front.
            if (span == 1) {
                addTileToList(
                    ad = ad,
                    analyticsEvents = analyticsEvents,
                    index = DEFAULT_INDEX,
                )
                return
            }

            val row = DoubleTileBannerRow(
                doubleTileBanner = ad,
                alignment = alignment,
                items = tileBannerItems,
                productAndBannerCount = spanCount,
            )

            // The row goes to index 0, ahead of the remaining items.
            tiles.add(
                DEFAULT_INDEX,
                doubleTileFactory.create(
                    row, banner, span,
                    AnalyticsProductListBase.UnSectioned(analyticsEvents), bannerCallbacks, advertisement, padding, density,
                ),
            )
        }

        // Moves the leading items into the banner row, padded with spacers to the row size
        private fun buildTiles(): List<GridItem?> {
            // Example: span 3 gives 4 slots, span 1 gives 0.
            val tileBannerMaxSize = (span - 1) * 2
            // Repeats the lookup done in run, so the alignment check matches the one there.
            val ad = advertisements.findDoubleTileAdvertisement()
            val tileBannerItems =
                if (ad?.alignment != null && tiles.isNotEmpty()) {
                    tiles.take(tileBannerMaxSize)
                        .map { item ->
                            if (item is GridItem.CustomItemWithBuilder) {
                                // Builder items are copied with one column fewer so they lay out
                                // in the width left beside the banner.
                                item.copy(columnsCount = span - 1)
                            } else {
                                // other (grid item) types keep their own values
                                item
                            }
                        }
                        .mapNotNull(transform)
                        .toMutableList().apply {
                            // Removes as many leading items as were taken; minOf keeps the range
                            // valid when the list is shorter. Items that transform mapped to null
                            // are still removed.
                            tiles.subList(0, minOf(tileBannerMaxSize, tiles.size)).clear()
                            // Pads with spacers so the row always holds exactly the maximum number
                            // of slots.
                            while (size < tileBannerMaxSize) {
                                add(GridItem.SpacerItem)
                            }
                        }
                } else {
                    emptyList()
                }
            return tileBannerItems
        }

        /**
         * min keeps the insertion index inside the list, so an index beyond its size appends.
         */
        private fun addTileToList(
            ad: ProductsAdBanner,
            analyticsEvents: AnalyticsScreenName,
            index: Int,
        ) {
            tiles.add(
                min(index, tiles.size),
                BannerTileFactory.createDoubleTile(
                    advertisement = ad,
                    banner = banner,
                    columns = span,
                    density = density,
                    analyticsProductList = AnalyticsProductListBase.UnSectioned(analyticsEvents),
                    bannerCallbacks = bannerCallbacks,
                    listener = advertisement,
                ),
            )
        }
    }

    /**
     * Inserts each module's items as one contiguous block at the module's one-based start
     * position.
     */
    private class IngridModuleStep(
        private val items: MutableList<GridItem>,
        private val groups: List<InGridModule>,
        private val columns: Int,
        private val density: k.f,
        private val analyticsEvents: AnalyticsScreenName,
        private val factory: IngridModuleTileFactory,
        private val bannerCallbacks: BannerItemFactory,
        private val advertisement: AdvertisementListener,
    ) : GridStep {

        override fun run() {
            if (groups.isEmpty()) return

            // Groups are handled by ascending start so a later group can be pushed past an earlier
            // one.
            val sortedGroups = groups.sortedBy { it.startPosition }
            // Starting one below the first start (never below 0) lets the first group keep its own
            // position.
            var prevStartPosition: Int = max(DEFAULT_INDEX, sortedGroups.first().startPosition - 1)

            // Shifts each group so it starts after the items of the previous one
            val adjustedStartPositionGroups = sortedGroups.map { group ->
                val adjustedStartPosition = max(prevStartPosition, group.startPosition)
                // Example: groups starting at 3 with 2 items and at 4 with 1 item; the first stays
                // at 3 and sets the next minimum to 5, so the second moves to 5.
                prevStartPosition = adjustedStartPosition + group.items.size
                group.copy(startPosition = adjustedStartPosition)
            }

            // Converts the one-based start to an index clamped between 0 and the current size.
            adjustedStartPositionGroups.forEach { group ->
                val startPosition = (group.startPosition - 1).coerceAtLeast(DEFAULT_INDEX)
                    .coerceAtMost(items.size)

                group.items.forEachIndexed { index, item ->
                    val analyticsProductList = AnalyticsProductListBase.Sectioned(
                        screenName = analyticsEvents,
                        screenSection = ScreenSection.OTHER,
                    )
                    // Each item must be an IngridModuleItem or the cast throws; only the first
                    // item is marked first in its section.
                    val module = factory.create(
                        item = InGridModuleUIItem(
                            moduleId = group.id,
                            moduleTrackId = group.trackId,
                            moduleName = group.name,
                            moduleTitle = group.title,
                            moduleTitleColor = group.titleColor,
                            moduleBackgroundColor = group.backgroundColor,
                            segments = group.segments.filterIsInstance<AdvertSegmentId>(),
                            data = item as IngridModuleItem,
                            isFirstInSection = index == DEFAULT_INDEX,
                            itemCount = group.items.size,
                        ),
                        columns = columns,
                        density = density,
                        analyticsProductList = analyticsProductList,
                        bannerCallbacks = bannerCallbacks,
                        advertisement = advertisement,
                    )

                    // Inserting item by item after a start no larger than the size keeps each
                    // index valid and the block in order.
                    items.add(startPosition + index, module)
                }
            }
        }
    }

    /**
     * Inserts one full-width row per shoppable banner at a row boundary derived from the banner's
     * position.
     */
    private class ShoppableBannerStep(
        private val items: MutableList<GridItem>,
        private val tiles: List<PositionedAdvertisement>,
        private val advertisements: List<Advertisement>,
        private val columns: Int,
        private val padding: Float,
        private val density: k.f,
        private val analyticsEvents: AnalyticsScreenName,
        private val bannerCallbacks: BannerItemFactory,
        private val factory: ShoppableBannerRowBuilder,
        private val advertisement: AdvertisementListener,
    ) : GridStep {

        override fun run() {
            val shoppableBanners = advertisements.filterShoppableBanners()
            // A double tile ad with non-null alignment other than RIGHT moves each insertion back
            // by columns - 1.
            val doubleTileAlignment = advertisements.findDoubleTileAdvertisement()?.alignment
            val hasDoubleTileAd = doubleTileAlignment != null && doubleTileAlignment != Alignment.RIGHT

            // Nothing is inserted without placements, even when shoppable banners exist.
            if (shoppableBanners.isNotEmpty() && tiles.isNotEmpty()) {
                shoppableBanners.sortedByDescending { it.position }.forEach { item ->
                    val bannerPositionIndex = max(item.position!! - 1, 0)
                    val bannerInsertionPosition = when {
                        // simply start from 0 if we are at start
                        bannerPositionIndex == DEFAULT_INDEX -> DEFAULT_INDEX
                        // Example: columns 2 and position 3 give index 2, so 2 * 2 - 1 = 3 with a
                        // double tile ad and 4 without; the result is then clamped to the list
                        // size.
                        hasDoubleTileAd -> bannerPositionIndex * columns - (columns - 1)
                        else -> bannerPositionIndex * columns
                    }.coerceAtMost(items.size)

                    // Banners are inserted from the last position to the first, so an insertion
                    // does not shift where earlier banners land.
                    items.add(
                        bannerInsertionPosition,
                        factory.buildGridRow(
                            item = item,
                            columns = columns,
                            paddingValues = e3.g(0.0F, androidx.compose.ui.unit.h.g(density.a() / 2.0F), 1, null),
                            analyticsProductList = AnalyticsProductListBase.Sectioned(
                                screenName = analyticsEvents,
                                screenSection = ScreenSection.SHOPPABLE_BANNER,
                            ),
                            bannerCallbacks = bannerCallbacks,
                            advertisement = advertisement,
                            padding = padding,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Maps every source tile through mapTile and inserts them as one block at the front, keeping
     * their order.
     */
    private class PrependTilesStep(
        private val items: MutableList<GridItem>,
        private val sourceTiles: List<Advertisement>,
        private val transform: (Any) -> GridItem,
    ) : GridStep {
        override fun run() {
            items.addAll(
                index = DEFAULT_INDEX,
                elements = sourceTiles.map { transform(it) },
            )
        }
    }

    /**
     * Runs steps once each in the order they were added; an exception in one step stops the ones
     * after it.
     */
    private class StepPipeline {
        private val steps = mutableListOf<GridStep>()

        fun addStep(gridStep: GridStep) {
            steps.add(gridStep)
        }

        fun runAll() {
            for (step in steps) {
                step.run()
            }
        }
    }

    /**
     * Each step gets its inputs in its constructor and works through side effects on the shared
     * list, so run takes no arguments and returns nothing.
     */
    private interface GridStep {
        fun run()
    }

    /**
     * Builds one in-grid module tile; the in-grid module step calls it once per item of every
     * group.
     */
    internal interface IngridModuleTileFactory {
        fun create(
            item: InGridModuleUIItem,
            columns: Int,
            density: k.f,
            analyticsProductList: AnalyticsProductList,
            bannerCallbacks: BannerItemFactory,
            advertisement: AdvertisementListener,
        ): GridItem.CustomItemWithBuilder
    }

    /**
     * Builds the single item that holds the double tile banner row and its neighbouring items.
     */
    internal interface DoubleTileFactory {
        fun create(row: DoubleTileBannerRow,
                   banner: AdPlacement,
                   columns: Int,
                   analyticsProductList: AnalyticsProductList,
                   bannerCallbacks: BannerItemFactory,
                   advertisement: AdvertisementListener,
                   padding: Float,
                   density: k.f,
        ): GridItem.GridItemBuilder
    }

    /**
     * Builds a full row for one shoppable banner; the shoppable banner step passes it the same
     * padding values the banner tiles use.
     */
    internal interface ShoppableBannerRowBuilder {
        fun buildGridRow(
            item: ShoppableBannerItem,
            columns: Int,
            paddingValues: h3,
            analyticsProductList: AnalyticsProductList,
            bannerCallbacks: BannerItemFactory,
            advertisement: AdvertisementListener,
            padding: Float,
        ): GridItem.GridRow
    }
}
