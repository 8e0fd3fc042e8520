/*
 * Builds the flat list of product-grid cells by running four steps over one shared mutable list in
 * a fixed order. The first step rebuilds the list from products, positioned single-tile ads and
 * in-grid modules. The second moves the leading cells into a double-tile banner row, the third
 * pads with placeholders so whole rows are filled, and the fourth inserts shoppable banners at row
 * starts. Each later step reads the list the previous one left, so padding and interleaving count
 * the collapsed banner row as one entry. With no products, only tail modules can be emitted, and
 * every later step returns unchanged.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem
import com.renmero.mobile.android.core.ui.productgrid.GridItem
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule
import com.renmero.mobile.android.lib.advertisement.domain.model.PositionedAdvertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerRow
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem
import com.renmero.mobile.android.lib.advertisement.util.filterNonShoppableTiles
import com.renmero.mobile.android.lib.advertisement.util.filterPositionedTiles
import com.renmero.mobile.android.lib.advertisement.util.filterShoppableBanners
import com.renmero.mobile.android.lib.advertisement.util.filterSingleTiles
import com.renmero.mobile.android.lib.advertisement.util.filterWithinGridTiles
import com.renmero.mobile.android.lib.advertisement.util.findDoubleTileAdvertisement

/**
 * Builds a product grid with in-grid banner tiles and modules injected at the correct
 * positions via a four-step explicit pipeline:
 *
 *  0. [IngridModuleStep] — In-Grid Modules and ads replace/inject products in grid tiles; tail-fill appends remaining items.
 *  1. [DoubleTileBannerStep] — the double-tile banner is promoted to the top position.
 *  2. [GridPaddingStep] — [GridItem.PlaceholderItem] entries are appended to complete the last full row.
 *  3. [BannerInterleaveStep] — banners are interleaved at their target row positions.
 *
 * Each [PlanStep] operates on a shared mutable [MutableList].
 */
public class IngridModuleGridMapper @Inject constructor() {

    /**
     * @param tailFill When `true`, emit unpositioned ads and all tail modules (sorted by start position, items in order) after banner-anchored items. When `false`, only emit modules whose [InGridModule.startPosition] falls within the products list.
     * @param emptyBannerTail When `true` and the products list is empty, emit all [tailModules] into the grid instead of returning immediately.
     */
    public fun buildGrid(
        advertisements: List<Advertisement>,
        products: List<IngridModuleItem>,
        columns: Int,
        tailModules: List<InGridModule> = emptyList(),
        tailFill: Boolean,
        emptyBannerTail: Boolean = false,
    ): List<GridItem> {
        // Shared by every step below; it stays empty until runAll executes, because constructing
        // the steps does no work.
        val items = mutableListOf<GridItem>()

        // Products are passed as the step's banners and advertisements as its modules; the other
        // steps likewise take products and ads under differing parameter names, so read each step
        // by type, not by name.
        val ingridModules = IngridModuleStep(
            items = items,
            banners = products,
            modules = advertisements,
            tailModules = tailModules,
            tailFill = tailFill,
            emptyBannerTail = emptyBannerTail,
        )
        val doubleTile = DoubleTileBannerStep(
            items = items,
            banners = advertisements,
            modules = products,
            columns = columns,
        )
        val padding = GridPaddingStep(
            items = items,
            tiles = products,
            modules = advertisements,
            columns = columns,
        )
        val interleave = BannerInterleaveStep(
            items = items,
            banners = products,
            positionedTiles = advertisements,
            columns = columns,
        )

        // The order is required: the double-tile step consumes cells the first step produced, and
        // padding and interleaving compute indexes against that result.
        StepPipeline().apply {
            addStep(ingridModules)
            addStep(doubleTile)
            addStep(padding)
            addStep(interleave)
        }.runAll()

        return items
    }

    /** A single step in the grid-build plan. */
    private fun interface PlanStep {
        fun execute()
    }

    /** Runs a sequence of [PlanStep] implementations in insertion order. */
    private class StepPipeline {
        private val steps = mutableListOf<PlanStep>()

        fun addStep(step: PlanStep) {
            steps.add(step)
        }

        fun runAll() {
            // Steps run synchronously, one after another, each mutating the same list.
            steps.forEach { it.execute() }
        }
    }

    /**
     * Builds the base ordered list of grid items from products, injecting positioned
     * advertisements and anchored in-grid modules at their slots. With tail-fill, unpositioned
     * advertisements and tail modules are appended at the end.
     */
    private class IngridModuleStep(
        private val items: MutableList<GridItem>,
        private val banners: List<IngridModuleItem>,
        private val modules: List<Advertisement>,
        private val tailModules: List<InGridModule>,
        private val tailFill: Boolean,
        private val emptyBannerTail: Boolean,
    ) : PlanStep {

        override fun execute() {
            // Clearing first makes the step rebuild from scratch rather than append to earlier
            // output.
            items.clear()

            if (banners.isEmpty()) {
                if (emptyBannerTail) {
                    // Without products, positioned ads are ignored and only tail modules are
                    // emitted, ordered by start position, each item as its own cell.
                    tailModules.sortedWith(ModuleAnchorComparator()).forEach { module ->
                        module.items.forEachIndexed { index, tileItem ->
                            items.add(GridItem.ModuleGridItem(createModuleItem(module, index, tileItem)))
                        }
                    }
                }
                return
            }

            // Every element left after these util filters is later cast to
            // PositionedAdvertisement, which throws if any other type remains.
            val moduleTiles = modules
                .filterWithinGridTiles()
                .filterPositionedTiles()
                .filterNonShoppableTiles()
                .filterSingleTiles()

            // Ads with a position are merged into product slots; those without one can only be
            // appended later, and only under tailFill.
            val rawPositionedTiles = moduleTiles.filter { (it as PositionedAdvertisement).position != null }
            val positionedTiles = rawPositionedTiles.sortedWith(BannerPositionComparator())
            val tilesWithoutPosition = moduleTiles.filter { (it as PositionedAdvertisement).position == null }

            // Anchors are planned against the product count alone, before any ads are merged.
            val anchoredIGMPlan = planAnchors(tailModules, banners.size)

            items.addAll(
                mergeItems(
                    banners = banners,
                    tiles = positionedTiles,
                    anchorsByAbsoluteGridPos = anchoredIGMPlan.anchoredAtPos,
                    maxAnchoredPos = anchoredIGMPlan.maxAnchoredPos,
                ),
            )

            if (tailFill) {
                // Unpositioned ads keep their input order and come before tail modules.
                tilesWithoutPosition.forEach { items.add(GridItem.ModuleGridItem(it)) }
                // sortedWith is stable, so modules sharing a start position keep their given
                // order.
                anchoredIGMPlan.tailModules
                    .sortedWith(ModuleOrderComparator())
                    .forEach { module ->
                        module.items.forEachIndexed { index, tileItem ->
                            items.add(GridItem.ModuleGridItem(createModuleItem(module, index, tileItem)))
                        }
                    }
            }
        }

        private fun mergeItems(
            banners: List<IngridModuleItem>,
            tiles: List<Advertisement>,
            anchorsByAbsoluteGridPos: Map<Int, GridItem>,
            maxAnchoredPos: Int,
        ): List<GridItem> {
            // Capacity is only a size hint; the result can be shorter when slots produce nothing.
            val merged = ArrayList<GridItem>(banners.size + tiles.size + anchorsByAbsoluteGridPos.size)
            val deferredBanners = ArrayDeque<GridItem.ProductGridItem>()

            var bannerIndex = 0
            var tileIndex = 0

            // Only the head of the position-sorted list is checked, so a tile is placed at the
            // first free slot at or after its position; an anchor occupying that slot pushes the
            // tile to the next free slot.
            fun findPositionedTile(available: List<Advertisement>, startIndex: Int, slotIndex: Int): PositionedAdvertisement? {
                if (startIndex >= available.size) return null

                val next = available[startIndex] as PositionedAdvertisement
                val nextPosition = next.position ?: Int.MAX_VALUE

                return if (nextPosition <= slotIndex) next else null
            }

            // Slots are 1-based to match ad positions and module start positions.
            var slot = 1
            // Example with products P1, P2, P3 and one tile at position 2: slot 1 emits P1; slot 2
            // queues P2 and emits the tile; slot 3 emits the queued P2; slot 4 emits P3; giving
            // P1, T, P2, P3.
            while (shouldContinueMerge(slot, maxAnchoredPos, bannerIndex, banners.size, deferredBanners, tileIndex, tiles.size)) {
                val anchor = anchorsByAbsoluteGridPos[slot]
                if (anchor != null) {
                    merged.add(anchor)
                } else {
                    val positionedTile = findPositionedTile(tiles, tileIndex, slot)

                    if (positionedTile != null) {
                        // The displaced product is queued rather than dropped, so product order is
                        // preserved; once products run out, the tile simply takes the slot.
                        if (bannerIndex < banners.size) {
                            deferredBanners.addLast(GridItem.ProductGridItem(banners[bannerIndex]))
                            bannerIndex++
                        }
                        merged.add(GridItem.ModuleGridItem(positionedTile))
                        tileIndex++
                    } else if (deferredBanners.isNotEmpty()) {
                        merged.add(deferredBanners.removeFirst())
                    } else if (bannerIndex < banners.size) {
                        merged.add(GridItem.ProductGridItem(banners[bannerIndex]))
                        bannerIndex++
                    }
                }
                slot++
            }

            return merged
        }

        /**
         * The loop keeps going through every anchored slot even past the products; without
         * tailFill, tiles positioned beyond the last product are dropped. With tailFill, empty
         * slots add nothing and just advance until the tile's position is reached.
         */
        private fun shouldContinueMerge(
            slot: Int,
            maxAnchoredPos: Int,
            bannerIndex: Int,
            bannersSize: Int,
            deferredBanners: ArrayDeque<GridItem.ProductGridItem>,
            tileIndex: Int,
            tilesSize: Int,
        ): Boolean = slot <= maxAnchoredPos ||
            bannerIndex < bannersSize ||
            deferredBanners.isNotEmpty() ||
            (tailFill && tileIndex < tilesSize)

        /**
         * Builds a pre-resolved anchored plan.
         *
         * Sorts [modules] by [InGridModule.startPosition] and keeps each module whose start position
         * lies within the running grid size (`productCount + 1`, grown by every kept module's item
         * count); the others become tail modules. Kept modules get their
         * [InGridModule.startPosition] pushed past the preceding module, and then every item index
         * inside each band is mapped to an absolute grid slot:
         * `slot = startPosition + indexInBand`.
         */
        private fun planAnchors(
            modules: List<InGridModule>,
            productCount: Int,
        ): AnchoredIGMPlan {
            // No modules means no anchors and no tail, so the merge is driven by products and
            // tiles alone.
            if (modules.isEmpty()) return AnchoredIGMPlan(emptyMap(), 0, emptyList())

            val ordered = modules.sortedWith(ModuleStartComparator())
            var pointer = productCount + 1
            val trimmed = mutableListOf<InGridModule>()
            val tailModules = mutableListOf<InGridModule>()

            for (module in ordered) {
                // Example with 4 products: pointer starts at 5; a module at 3 with 2 items is kept
                // and moves pointer to 7; a module starting at 9 becomes a tail module.
                if (module.startPosition <= pointer) {
                    trimmed.add(module)
                    pointer += module.items.size
                } else {
                    tailModules.add(module)
                }
            }
            // If every module fell into the tail, maxAnchoredPos 0 leaves the merge loop bounded
            // by products and tiles.
            if (trimmed.isEmpty()) return AnchoredIGMPlan(emptyMap(), 0, tailModules)

            // Start positions are pushed forward so kept modules never overlap.
            val recomputed = recomputeStartPositions(trimmed)

            val totalItems = recomputed.sumOf { it.items.size }
            val anchoredAtPos = HashMap<Int, GridItem>(totalItems)
            var maxAbsolutePosition = 0

            for (module in recomputed) {
                module.items.forEachIndexed { index, tileItem ->
                    val absolutePosition = module.startPosition + index
                    val moduleUIItem = createModuleItem(module, index, tileItem)
                    anchoredAtPos[absolutePosition] = GridItem.ModuleGridItem(moduleUIItem)
                    if (absolutePosition > maxAbsolutePosition) {
                        maxAbsolutePosition = absolutePosition
                    }
                }
            }

            return AnchoredIGMPlan(
                anchoredAtPos = anchoredAtPos,
                maxAnchoredPos = maxAbsolutePosition,
                tailModules = tailModules,
            )
        }

        /**
         * Every module item must be an IngridModuleItem, because the cast below throws otherwise;
         * isFirstInSection marks only index 0 of each module.
         */
        private fun createModuleItem(
            module: InGridModule,
            index: Int,
            tileItem: Any?,
        ) = InGridModuleUIItem(
            moduleId = module.id,
            moduleTrackId = module.trackId,
            moduleName = module.name,
            moduleTitle = module.title,
            moduleTitleColor = module.titleColor,
            moduleBackgroundColor = module.backgroundColor,
            segments = module.segments.filterIsInstance<AdvertSegmentId>(),
            data = tileItem as IngridModuleItem,
            isFirstInSection = index == 0,
            itemCount = module.items.size,
        )

        private fun recomputeStartPositions(modules: List<InGridModule>): List<InGridModule> {
            val ordered = modules.sortedWith(ModuleLeadComparator())
            if (ordered.isEmpty()) return emptyList()
            // Starts below 1 are raised to 1, the first grid slot.
            var nextGridPos = maxOf(DEFAULT_OFFSET + 1, ordered.first().startPosition)
            val out = ArrayList<InGridModule>(ordered.size)
            for (band in ordered) {
                // Example: a module at 3 with 2 items keeps 3 and sets the next slot to 5; a
                // following module at 4 is moved to 5.
                val effectiveStart = maxOf(nextGridPos, band.startPosition)
                // copy leaves the caller's module unchanged; only the returned list carries
                // adjusted starts.
                out.add(band.copy(startPosition = effectiveStart))
                nextGridPos = effectiveStart + band.items.size
            }
            return out
        }

        /**
         * Bundles the slot-to-cell map, the highest anchored slot (0 when none) and the modules
         * left for tail-fill.
         */
        private data class AnchoredIGMPlan(
            val anchoredAtPos: Map<Int, GridItem>,
            val maxAnchoredPos: Int,
            val tailModules: List<InGridModule>,
        )

        /**
         * compareValues orders null before non-null, though the tiles sorted here were filtered to
         * non-null positions.
         */
        private class BannerPositionComparator : Comparator<Advertisement> {
            override fun compare(a: Advertisement, b: Advertisement): Int {
                val posA = (a as PositionedAdvertisement).position
                val posB = (b as PositionedAdvertisement).position
                return compareValues(posA, posB)
            }
        }

        /**
         * This comparator and the next three all order by startPosition ascending, so they are
         * interchangeable.
         */
        private class ModuleAnchorComparator : Comparator<InGridModule> {
            override fun compare(a: InGridModule, b: InGridModule) = compareValues(a.startPosition, b.startPosition)
        }

        private class ModuleStartComparator : Comparator<InGridModule> {
            override fun compare(a: InGridModule, b: InGridModule) = compareValues(a.startPosition, b.startPosition)
        }

        private class ModuleLeadComparator : Comparator<InGridModule> {
            override fun compare(a: InGridModule, b: InGridModule) = compareValues(a.startPosition, b.startPosition)
        }

        private class ModuleOrderComparator : Comparator<InGridModule> {
            override fun compare(a: InGridModule, b: InGridModule) = compareValues(a.startPosition, b.startPosition)
        }

        companion object {
            private const val DEFAULT_OFFSET = 0
        }
    }

    /**
     * Promotes the double-tile banner (if any) to the top of the grid regardless of its
     * configured position.
     *
     * Algorithm:
     * 1. Looks up the double-tile ad; returns if there is none, it has no alignment, it is
     *    [Alignment.RIGHT]-aligned, or there are no products.
     * 2. Removes the first [2 × (columns - 1)] items from the current list as the banner's
     *    content. [GridItem.ModuleGridItem] and [GridItem.ProductGridItem] are unwrapped to their
     *    values, other items are kept as they are, and the content is padded with
     *    [GridItem.PlaceholderItem] entries.
     * 3. With a single column, prepends the ad itself as a [GridItem.ModuleGridItem].
     * 4. Otherwise prepends a [GridItem.BannerGridItem] holding a [DoubleTileBannerRow].
     */
    private class DoubleTileBannerStep(
        private val items: MutableList<GridItem>,
        private val banners: List<Advertisement>,
        private val modules: List<IngridModuleItem>,
        private val columns: Int,
    ) : PlanStep {

        override fun execute() {
            // Looked up again inside takeLeadingItems, so both checks see the same ad.
            val doubleTileAd = banners.findDoubleTileAdvertisement()

            val alignment = doubleTileAd?.alignment
            // RIGHT alignment or a missing alignment leaves the grid untouched, matching the
            // checks in the padding and interleave steps.
            if (doubleTileAd == null || alignment == null || alignment == Alignment.RIGHT || modules.isEmpty()) return

            // This removes cells from the shared list even in the single-column case, where zero
            // cells are taken.
            val leadingItems = takeLeadingItems()
            val realContent = leadingItems.filter { it !is GridItem.PlaceholderItem }
            // Counts only real cells, excluding the placeholders that padded the content.
            val count = realContent.size

            // With one column no row is built; the ad becomes an ordinary first cell.
            if (columns == 1) {
                items.add(0, GridItem.ModuleGridItem(doubleTileAd))
                return
            }

            // Only in-grid module cells yield ids; products give none and are skipped.
            val contentIds = realContent.mapNotNull { extractKey(it) }.toSet()
            // Read after the leading items were removed, so this is the first item left in the grid
            val firstItemKey = firstItemKey()
            // When the first remaining cell belongs to a module whose items also sit inside the
            // banner, that module is recorded as split across the banner.
            val headerIds = firstItemKey
                ?.takeIf { it in contentIds }
                ?.let { setOf(it) }
                ?: emptySet()

            items.add(
                0,
                GridItem.BannerGridItem(
                    value = DoubleTileBannerRow(
                        doubleTileBanner = doubleTileAd,
                        alignment = alignment,
                        items = leadingItems,
                        productAndBannerCount = count,
                        interruptedSectionsIds = headerIds,
                    ),
                ),
            )
        }

        private fun takeLeadingItems(): List<Any> {
            // Example: three columns take 4 cells; one column takes 0.
            val targetCount = columns * 2 - 2
            val desc = banners.findDoubleTileAdvertisement() ?: return emptyList()
            if (desc.alignment == null) return emptyList()
            if (items.isEmpty()) return emptyList()

            // Module and product cells are unwrapped to their inner values; any other cell is kept
            // as the GridItem itself.
            val type = items.take(targetCount).mapNotNull { item ->
                when (item) {
                    is GridItem.ModuleGridItem -> item.value
                    is GridItem.ProductGridItem -> item.value
                    else -> item
                }
            }.toMutableList()
            // minOf guards lists shorter than the target, which would otherwise make subList
            // throw.
            items.subList(0, minOf(targetCount, items.size)).clear()
            // Example: with 3 columns and only 2 cells available, two placeholders are added to
            // reach 4.
            while (type.size < targetCount) type.add(GridItem.PlaceholderItem)
            return type
        }

        private fun firstItemKey(): String? {
            // Cells that are neither module nor product are passed to extractKey as they are and
            // yield null.
            val item = items.firstOrNull() ?: return null
            val value = when (item) {
                is GridItem.ModuleGridItem -> item.value
                is GridItem.ProductGridItem -> item.value
                else -> item
            } ?: return null
            return extractKey(value)
        }

        private fun extractKey(it: Any): String? {
            val m = it as? InGridModuleUIItem ?: return null
            return m.moduleId
        }
    }

    /**
     * Appends [GridItem.PlaceholderItem] entries until the item count, less the number of
     * double-tile [ProductsAdBanner] ads, fills whole rows.
     */
    private class GridPaddingStep(
        private val items: MutableList<GridItem>,
        private val tiles: List<IngridModuleItem>,
        private val modules: List<Advertisement>,
        private val columns: Int,
    ) : PlanStep {

        override fun execute() {
            // Nothing is padded when there are no ads or no products.
            if (modules.isEmpty() || tiles.isEmpty()) return

            // Each qualifying double-tile ad is one list entry standing for a whole banner row, so
            // it is excluded from the row count.
            val doubleTileSlotCount = modules.count {
                it.format == AdFormat.DOUBLE_TILE && it is ProductsAdBanner &&
                    it.alignment != null && it.alignment != Alignment.RIGHT
            }
            val baseOffset = doubleTileSlotCount

            // Example with 2 columns, one double-tile ad and 5 items: (5 - 1) % 2 is 0, so nothing
            // is added; with 4 items one placeholder is appended. A columns value of 0 makes the
            // remainder throw.
            while ((items.size - baseOffset) % columns != 0) {
                items.add(GridItem.PlaceholderItem)
            }
        }
    }

    /**
     * Inserts banners at the start of their target rows. When a double-tile banner is present,
     * target indexes move back by `columns - 1`.
     */
    private class BannerInterleaveStep(
        private val items: MutableList<GridItem>,
        private val banners: List<IngridModuleItem>,
        private val positionedTiles: List<Advertisement>,
        private val columns: Int,
    ) : PlanStep {

        override fun execute() {
            // Only these shoppable banners are inserted; the double-tile lookup only shifts their
            // target indexes.
            val otherBanners = positionedTiles.filterShoppableBanners()

            val doubleTileAlignment = positionedTiles.findDoubleTileAdvertisement()?.alignment
            val hasDoubleTile = doubleTileAlignment != null && doubleTileAlignment != Alignment.RIGHT

            if (otherBanners.isEmpty() || banners.isEmpty()) return
            if (items.isEmpty()) return

            // Original cells are snapshotted so target indexes refer to the padded list before any
            // banner is inserted.
            val originalItems = items.toList()
            items.clear()
            val targetIndexItems = HashMap<Int, MutableList<GridItem>>(otherBanners.size * 2)
            for (banner in otherBanners) {
                // Positions of 1 or lower all map to row 0, the top of the grid.
                val rowIndex = maxOf(banner.position - 1, AFTER_POSITION_OFFSET)

                // Example with 2 columns and position 3: row 2 gives index 4, or 3 when a
                // double-tile banner is present.
                val targetIndex = if (rowIndex == AFTER_POSITION_OFFSET) {
                    AFTER_POSITION_OFFSET
                } else {
                    val nextAfterRow = rowIndex * columns
                    if (hasDoubleTile) {
                        nextAfterRow - (columns - 1)
                    } else {
                        nextAfterRow
                    }
                }

                // Targets past the end are clamped so those banners land after the last cell.
                val clamped = minOf(targetIndex, originalItems.size)
                // Banners sharing a target index keep their order from the filtered list.
                targetIndexItems.getOrPut(clamped) { mutableListOf() }.add(GridItem.BannerGridItem(banner))
            }

            val bannerIndices = targetIndexItems.keys.sorted()
            val result = ArrayList<GridItem>(originalItems.size + otherBanners.size)
            var keyIndex = 0
            // The range includes originalItems.size so banners clamped to the end are still
            // emitted.
            for (index in 0..originalItems.size) {
                while (keyIndex < bannerIndices.size && bannerIndices[keyIndex] == index) {
                    val indexedBanners = targetIndexItems[bannerIndices[keyIndex]] ?: emptyList()
                    result.addAll(indexedBanners)
                    keyIndex++
                }
                if (index < originalItems.size) {
                    result.add(originalItems[index])
                }
            }
            items.addAll(result)
        }

        companion object {
            private const val AFTER_POSITION_OFFSET = 0
        }
    }
}
