/*
 * Builds the ordered list of grid items for a product grid from products, advertisements and
 * in-grid modules. merge runs three steps in a fixed order over one shared output list. IgmPlanner
 * clears the list and lays out products, positioned ads and modules by slot. AdBannerStep may then
 * insert a double-tile banner at the front, and TailBannerStep appends shoppable banners at the
 * end. IgmPlanner must run first because it clears the list; running it later would discard what
 * the other steps added.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem
import com.renmero.mobile.android.core.ui.productgrid.GridItem
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule
import com.renmero.mobile.android.lib.advertisement.domain.model.PositionedAdvertisement
import com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBanner
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem
import com.renmero.mobile.android.lib.advertisement.util.filterNonShoppableTiles
import com.renmero.mobile.android.lib.advertisement.util.filterPositionedTiles
import com.renmero.mobile.android.lib.advertisement.util.filterShoppableBanners
import com.renmero.mobile.android.lib.advertisement.util.filterSingleTiles
import com.renmero.mobile.android.lib.advertisement.util.filterWithinGridTiles
import com.renmero.mobile.android.lib.advertisement.util.findDoubleTileAdvertisement
import javax.inject.Inject

/**
 * Holds no state of its own, so one instance can serve repeated merge calls.
 */
class GridItemMerger @Inject constructor() {

    companion object {
        /** The highest anchored position when no module is anchored. */
        const val NO_ANCHOR = 0
    }

    /**
     * Each call builds a fresh output list and fresh steps, so nothing carries over between calls.
     * products both fills the grid and gates the two banner steps, which add nothing when it is
     * empty.
     */
    fun merge(
        topLevelBanners: List<PositionedAdvertisement>,
        products: List<Any>,
        modules: List<InGridModule>,
        showAfterModules: Boolean,
        showIfEmpty: Boolean,
    ): List<GridItem> {
        val output = mutableListOf<GridItem>()

        val igmPlanner = IgmPlanner(output, products, topLevelBanners, modules, showAfterModules, showIfEmpty)
        val adBannerStep = AdBannerStep(output, topLevelBanners, products)
        val tailBannerStep = TailBannerStep(output, products, topLevelBanners)

        val runner = StepRunner()
        runner.add(igmPlanner)
        runner.add(adBannerStep)
        runner.add(tailBannerStep)
        runner.runAll()
        return output
    }

    /**
     * Executes steps in the order they were added; each step works only by side effect on the list
     * it was built with.
     */
    private class StepRunner {
        private val steps = mutableListOf<Step>()

        fun add(step: Step) {
            steps.add(step)
        }

        fun runAll() {
            steps.forEach {
                it.execute()
            }
        }
    }

    /**
     * Slot numbers here are 1-based and count products, positioned ads and anchored module items
     * alike.
     */
    private class IgmPlanner(
        private val output: MutableList<GridItem>,
        private val products: List<Any>,
        private val adBanners: List<PositionedAdvertisement>,
        private val modules: List<InGridModule>,
        private val showAfterModules: Boolean,
        private val showIfEmpty: Boolean,
    ) : Step {

        override fun execute() {
            // Clearing makes the layout start from an empty list even if the list already held
            // items.
            output.clear()

            when {
                // With no products, modules are listed in start order only when showIfEmpty is
                // set; ads are dropped and no slot planning happens.
                products.isEmpty() -> when {
                    showIfEmpty -> appendAllModules()
                    else -> Unit
                }
                else -> {
                    // Only ads that pass all four util filters take part in this layout.
                    val tailBanners: List<PositionedAdvertisement> = adBanners
                        .filterWithinGridTiles()
                        .filterPositionedTiles()
                        .filterSingleTiles()
                        .filterNonShoppableTiles()

                    // Positioned ads are sorted ascending so interleave can take them strictly in
                    // order through a single index.
                    val byPosition = tailBanners.filter { t -> t.position != null }.sortedWith(BannerPositionComparator())
                    val withoutPosition = tailBanners.filter { t -> t.position == null }

                    // Slots already claimed by products and positioned ads. For example, 10
                    // products and 2 positioned ads give 12, so a module can anchor if it starts
                    // at or before slot 13.
                    val startingNumber = products.size + byPosition.size
                    val plan = planAnchored(modules, startingNumber)

                    val anchoredModuleGridItems = interleave(products, byPosition, plan.anchoredAtPos, lastAnchoredPos = plan.maxAnchoredPos)

                    output.addAll(anchoredModuleGridItems)

                    // Unpositioned ads and unreachable modules are appended only when
                    // showAfterModules is set; otherwise they are dropped.
                    if (showAfterModules) {
                        withoutPosition.forEach {
                            output.add(GridItem.ModuleGridItem(it))
                        }
                        // Tail modules go in start order, and each module expands to one grid item
                        // per module item.
                        plan.tailModules.sortedWith(ModuleOrderComparator()).forEach {
                                i ->
                            i.items.forEachIndexed {
                                    idx, item ->
                                output.add(GridItem.ModuleGridItem((item as IngridModuleItem).toUiModel(i, idx)))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Appends all modules sorted by start position, one grid item per module item.
         */
        private fun appendAllModules() {
            modules
                .sortedWith(ModuleStartComparator())
                .forEach { module ->
                    module.items.forEachIndexed { itemIndex, data ->
                        output.add(GridItem.ModuleGridItem((data as IngridModuleItem).toUiModel(module, itemIndex)))
                    }
                }
        }

        /**
         * Anchors the modules whose start position is reachable; the others become tail modules.
         */
        private fun planAnchored(modules: List<InGridModule>, initLastPosition: Int): AnchoredIGMPlan {
            if (modules.isEmpty()) return AnchoredIGMPlan(emptyMap(), 0, emptyList())
            val toAnchor = modules.sortedWith(ModulePositionComparator())

            // The reachable slot grows by each anchored module's item count. For example, starting
            // at 13, a module at 5 with 3 items moves it to 16 and a module at 16 with 2 items
            // moves it to 18, while a module at 30 goes to the tail.
            var position = initLastPosition + 1

            val toAnchorOrdered = mutableListOf<InGridModule>()
            val restModules = mutableListOf<InGridModule>()

            for (m in toAnchor) {
                if (m.startPosition <= position) {
                    toAnchorOrdered += m
                    position += m.items.size
                } else {
                    restModules += m // starts beyond the reachable position
                }
            }

            // maxAnchoredPos 0 lets interleave stop once products run out, and positioned ads too
            // when showAfterModules is set.
            if (toAnchorOrdered.isEmpty()) {
                return AnchoredIGMPlan(
                    emptyMap(),
                    0,
                    restModules,
                )
            }

            // Anchored modules are shifted so that their slot ranges do not overlap before they
            // are flattened into the slot map.
            val shifted = shiftModules(toAnchorOrdered)

            val totalItems = shifted.sumOf { shift -> shift.items.size }
            val cap = totalItems
            val anchoredAtPos = HashMap<Int, GridItem>(cap)
            var maxAnchoredPos = 0

            // Each module item gets its own key, startPosition + i, and maxAnchoredPos is the last
            // slot interleave must reach.
            for (module in shifted) {
                for ((i, data) in module.items.withIndex()) {
                    val pos = module.startPosition + i
                    // Every module item must be an IngridModuleItem, or the cast throws.
                    anchoredAtPos[pos] = GridItem.ModuleGridItem((data as IngridModuleItem).toUiModel(module, i))
                    if (pos > maxAnchoredPos) maxAnchoredPos = pos
                }
            }

            return AnchoredIGMPlan(
                anchoredAtPos = anchoredAtPos,
                maxAnchoredPos = maxAnchoredPos,
                tailModules = restModules,
            )
        }

        /**
         * Pushes each module to start no earlier than the slot after the previous one ends. For
         * example, modules at 5 with 3 items and at 6 with 2 items become 5 and 8, filling slots 5
         * to 9. A first start below 1 is raised to 1.
         */
        private fun shiftModules(anchored: List<InGridModule>): List<InGridModule> {
            val sorted = anchored.sortedWith(ModuleSortComparator())

            if (sorted.isEmpty()) {
                return emptyList()
            }

            var cursor = maxOf(1, sorted.first().startPosition)

            val shifted = ArrayList<InGridModule>(sorted.size)
            for (m in sorted) {
                val start = maxOf(cursor, m.startPosition)
                shifted += m.copy(startPosition = start)
                val width = m.items.size
                cursor = start + width
            }
            return shifted
        }

        /**
         * Returns the next ad if its position has been reached or all products are already placed.
         */
        private fun pickAdvertisementAt(
            adBanners: List<PositionedAdvertisement>,
            position: Int,
            adIdx: Int,
            productsSize: Int,
            productIdx: Int,
        ): PositionedAdvertisement? {
            // Ads are consumed in list order, and once adIdx reaches the end no ad is offered.
            if (adIdx >= adBanners.size) return null

            val advertisement = adBanners[adIdx]
            // An ad without a position never becomes due by slot and is taken only after all
            // products are placed.
            val at = advertisement.position ?: Int.MAX_VALUE

            return if (at <= position || productIdx == productsSize) {
                advertisement
            } else {
                null
            }
        }

        /**
         * Walks slots from 1 and fills each with, in priority order, the anchored item for that
         * slot, the next due ad, or the next product. For example, products P1 to P3, an ad at 2
         * and an anchored item at 4 give P1, ad, P2, module item, P3.
         */
        private fun interleave(
            products: List<Any>,
            adBanners: List<PositionedAdvertisement>,
            anchoredAtPos: Map<Int, GridItem>,
            lastAnchoredPos: Int,
        ): List<GridItem> {
            val out = ArrayList<GridItem>(products.size + adBanners.size + anchoredAtPos.size)

            var pos = 1
            var productIdx = 0
            var adIdx = 0

            while (shouldContinue(pos, lastAnchoredPos, productIdx, products.size, adIdx, adBanners.size)) {
                val anchored = anchoredAtPos[pos]
                if (anchored != null) {
                    out += anchored
                    // An anchored slot consumes no product or ad.
                    pos++
                    continue
                }

                val ad = pickAdvertisementAt(adBanners, pos, adIdx, products.size, productIdx)
                if (ad != null) {
                    out += GridItem.ModuleGridItem(ad)
                    adIdx++
                } else if (productIdx < products.size) {
                    out += GridItem.ProductGridItem(products[productIdx])
                    productIdx++
                }

                // A slot with no anchored item, no due ad and no product left emits nothing, so
                // later anchored items sit earlier in the output than their slot number.
                pos++
            }

            return out
        }

        /**
         * Copies module-level fields onto each item. isFirstInSection is true only for index 0,
         * itemCount is the module's total item count, and only AdvertSegmentId segments are kept.
         */
        private fun IngridModuleItem.toUiModel(module: InGridModule, itemIndex: Int) = InGridModuleUIItem(
            moduleId = module.id,
            moduleTrackId = module.trackId,
            moduleName = module.name,
            moduleTitle = module.title,
            moduleTitleColor = module.titleColor,
            moduleBackgroundColor = module.backgroundColor,
            segments = module.segments.filterIsInstance<AdvertSegmentId>(),
            data = this,
            isFirstInSection = itemIndex == 0,
            itemCount = module.items.size,
        )

        /**
         * The walk continues while anchored slots remain or products remain, or, only with
         * showAfterModules, while positioned ads remain. Without that flag, positioned ads still
         * left after the last anchored slot and the last product are not emitted.
         */
        private fun shouldContinue(pos: Int, lastAnchoredPos: Int, productIdx: Int, productsSize: Int, adIdx: Int, adsSize: Int): Boolean = pos <= lastAnchoredPos || productIdx < productsSize || (showAfterModules && adIdx < adsSize)

        private data class AnchoredIGMPlan(
            val anchoredAtPos: Map<Int, GridItem>,
            val maxAnchoredPos: Int,
            val tailModules: List<InGridModule>,
        )

        /**
         * This comparator and the module comparators below all order modules ascending by
         * startPosition.
         */
        private class ModuleStartComparator : Comparator<InGridModule> {
            override fun compare(o1: InGridModule, o2: InGridModule): Int = compareValues(o1.startPosition, o2.startPosition)
        }

        private class ModulePositionComparator : Comparator<InGridModule> {
            override fun compare(o1: InGridModule, o2: InGridModule): Int = compareValues(o1.startPosition, o2.startPosition)
        }

        /**
         * compareValues sorts a null position first, but execute only passes ads that have a
         * position.
         */
        private class BannerPositionComparator : Comparator<PositionedAdvertisement> {
            override fun compare(o1: PositionedAdvertisement, o2: PositionedAdvertisement): Int = compareValues(o1.position, o2.position)
        }

        private class ModuleOrderComparator : Comparator<InGridModule> {
            override fun compare(o1: InGridModule, o2: InGridModule): Int = compareValues(o1.startPosition, o2.startPosition)
        }

        private class ModuleSortComparator : Comparator<InGridModule> {
            override fun compare(o1: InGridModule, o2: InGridModule): Int = compareValues(o1.startPosition, o2.startPosition)
        }
    }

    /**
     * Runs after IgmPlanner, so index 0 puts the double-tile banner ahead of everything else. It
     * is added only when the found ad has an alignment other than RIGHT and items, which merge
     * fills with the products, is not empty.
     */
    private class AdBannerStep(private val output: MutableList<GridItem>, private val banners: List<PositionedAdvertisement>, private val items: List<Any>) : Step {
        override fun execute() {
            val doubleTileAdvertisement = banners.findDoubleTileAdvertisement()

            if (doubleTileAdvertisement?.alignment != null && doubleTileAdvertisement.alignment != Alignment.RIGHT && items.isNotEmpty()) {
                val doubleTileBanner = DoubleTileBanner(banner = doubleTileAdvertisement, alignment = doubleTileAdvertisement.alignment)
                output.add(index = 0, element = GridItem.BannerGridItem(doubleTileBanner))
            }
        }
    }

    /**
     * merge passes the products as banners and the top-level ads as items. Shoppable ads from
     * items are appended after all other entries, and nothing is added when products are empty or
     * no ad passes the filter.
     */
    private class TailBannerStep(private val output: MutableList<GridItem>, private val banners: List<Any>, private val items: List<PositionedAdvertisement>) : Step {
        override fun execute() {
            items
                .filterShoppableBanners()
                .takeIf { it.isNotEmpty() }
                ?.takeIf { banners.isNotEmpty() }
                ?.forEach {
                    output += GridItem.BannerGridItem(it)
                }
        }
    }

    /**
     * One unit of work that mutates the shared output list it was constructed with.
     */
    private interface Step {
        fun execute()
    }
}
