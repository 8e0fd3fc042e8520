/*
 * Converts legacy grid entries into GridItem2 one for one, and splits a flat content list into
 * ordered sections for layout. Note the aliases: ProductGridItemCarouselDefaults is
 * ProductGridItemDefaults under another name.
 */
package com.renmero.mobile.android.core.ui.productgrid

import com.renmero.mobile.android.core.ui.productgrid.GridItem.BannerGridItem
import com.renmero.mobile.android.core.ui.productgrid.GridItem.ModuleGridItem
import com.renmero.mobile.android.core.ui.productgrid.GridItem.ProductGridItem
import com.renmero.mobile.android.core.ui.productgrid.GridItem.SpacerGridItem
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridSingleSpanItem as ProductFopGridItemDefaults
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults as ProductGridItemCarouselDefaults
import kotlin.jvm.functions.Function2

internal fun mapToGridItems(
    gridItems: List<GridItem>,
    startDecorationOf: (ProductGridItem) -> Function2<ProductGridItemSponsoredInfo, Function1<SponsoredWhyAdsVisibilitySpecification, Unit>, Unit>? = { null },
): List<GridItem2> {
    return gridItems.map {
        // Used as an expression with no else branch, so a new GridItem kind fails to compile until
        // it is mapped here.
        when (it) {
            SpacerGridItem -> GridItem2.SpacerItem
            is BannerGridItem -> GridItem2.CustomRow(it.value)
            is ModuleGridItem -> GridItem2.ContentItem(it.value)
            is ProductGridItem -> GridItem2.ProductFopGridItem(it.value, startDecorationOf(it))
            // The later kinds: a row-completing placeholder is a filler, a double-tile banner a row.
            GridItem.PlaceholderItem -> GridItem2.SpacerItem
            is GridItem.DoubleTileGridItem -> GridItem2.CustomRow(it.value)
        }
    }
}

// Consecutive carousel items are collected into one section; each FOP item becomes its own section.
internal fun groupSections(
    list: List<ProductGridItemContent>,
): List<GridSection> {
    val it = list.iterator()

    val sections = mutableListOf<GridSection>()
    while (it.hasNext()) {
        var item = it.next()

        val products = mutableListOf<ProductGridItemDefaults>()
        // Gathers a run of consecutive carousel items. The loop exits holding the first
        // non-carousel item, which the checks below then handle, so no item is skipped.
        while (item is ProductGridItemCarouselDefaults) {
            products.add(item)
            if (!it.hasNext()) {
                // At the end of input the loop stops with a carousel item in hand, so the fop
                // check below fails and the outer loop ends.
                break
            }
            item = it.next()
        }

        if (products.isNotEmpty()) {
            sections.add(GridSection.ProductSection(products.toList()))
        }

        // Items of neither kind are dropped. For example, [C1, C2, F1, C3] yields ProductSection
        // [C1, C2], then FopSection F1, then ProductSection [C3].
        if (item is ProductFopGridItemDefaults) {
            sections.add(GridSection.FopSection(item))
        }
    }

    return sections.toList()
}
