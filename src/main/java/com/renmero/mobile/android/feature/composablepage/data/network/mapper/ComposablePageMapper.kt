/*
 * Converts the network DTO tree of composable pages into domain models and checks their structure
 * along the way. Each page becomes a set of configurations. Each configuration becomes a size and
 * a layout. Each layout becomes a recursive tree of rows, columns and components, chosen by item
 * type. Any broken rule throws InvalidComposableLayoutDtoException: no configs, no mobile config,
 * a row without children, a column without relative width, or a component without id. One bad page
 * therefore fails the whole list instead of being skipped.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.mapper

import com.renmero.mobile.android.feature.composablepage.data.network.dto.ComposablePageConfigsDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ComposablePagesDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ConfigSizeDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ContainerDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ItemDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ItemTypeDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.PageConfigDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.WidthTypeDto
import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage
import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfig
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.composablepage.domain.model.PageLayout
import com.renmero.mobile.android.lib.composablepage.domain.model.WidthType

internal class ComposablePageMapper {

    /**
     * Page order is kept, and an exception from any page propagates out, so no partial list is
     * ever returned.
     */
    fun mapComposablePages(composablePages: ComposablePagesDto): List<ComposablePage> =
        composablePages
            .composablePages
            .map { page -> ComposablePage(pageId = page.id, configurations = mapPageConfigurations(page.configs)) }

    /**
     * The configs list must be non-null and non-empty and hold at least one MOBILE entry. For
     * example, a list with only a TABLET config maps without error but then throws. Duplicate
     * sizes are kept as they are.
     */
    private fun mapPageConfigurations(composablePageConfigsDto: ComposablePageConfigsDto): PageConfigurations {
        if (composablePageConfigsDto.configs.isNullOrEmpty()) {
            throw InvalidComposableLayoutDtoException()
        }

        // Every entry is fully mapped before the mobile check, so a nested layout error surfaces
        // before a missing mobile config does.
        val configs = composablePageConfigsDto.configs.map { mapPageConfig(it) }

        // A mobile configuration is mandatory
        if (configs.find { it.size == ConfigSize.MOBILE } == null) {
            throw InvalidComposableLayoutDtoException()
        }

        return PageConfigurations(configs)
    }

    private fun mapPageConfig(pageConfigDto: PageConfigDto): PageConfig = PageConfig(
        layout = mapPageLayout(pageConfigDto.layout),
        size = mapConfigSize(pageConfigDto.size),
    )

    private fun mapConfigSize(size: ConfigSizeDto): ConfigSize =
        when (size) {
            ConfigSizeDto.MOBILE -> ConfigSize.MOBILE
            ConfigSizeDto.TABLET -> ConfigSize.TABLET
        }

    private fun mapPageLayout(layout: ContainerDto): PageLayout =
        PageLayout(child = mapLayoutItem(layout.child), width = mapWidthType(layout.width))

    private fun mapWidthType(width: WidthTypeDto): WidthType =
        when (width) {
            WidthTypeDto.FIXED -> WidthType.FIXED
            WidthTypeDto.FULL -> WidthType.FULL
        }

    /**
     * The when covers every ItemTypeDto value, and rows and columns call back into mapItems, so
     * the tree is mapped depth first with recursion as deep as the nesting.
     */
    private fun mapLayoutItem(item: ItemDto): LayoutItem =
        when (item.type) {
            ItemTypeDto.ROW -> mapRow(item)
            ItemTypeDto.COLUMN -> mapColumn(item)
            ItemTypeDto.COMPONENT -> mapComponent(item)
        }

    private fun mapRow(item: ItemDto): LayoutItem.Row {
        // A row needs at least one child, so a null or empty children list throws here.
        if (item.children.isNullOrEmpty()) {
            throw InvalidComposableLayoutDtoException()
        }
        val children = mapItems(item.children)

        if (children.isEmpty()) {
            throw InvalidComposableLayoutDtoException()
        }

        return LayoutItem.Row(children)
    }

    private fun mapColumn(item: ItemDto): LayoutItem.Column {
        // Unlike rows, columns may have null or empty children, which become an empty list; only a
        // missing relative width is an error.
        val relativeWidth = item.relativeWidth ?: throw InvalidComposableLayoutDtoException()
        val children = mapItems(item.children)
        return LayoutItem.Column(relativeWidth, children)
    }

    private fun mapComponent(item: ItemDto): LayoutItem.Component {
        val id = item.id ?: throw InvalidComposableLayoutDtoException()
        return LayoutItem.Component(id)
    }

    /**
     * Null and empty input both give an empty list; otherwise each item goes through mapLayoutItem
     * in order.
     */
    private fun mapItems(itemDtos: List<ItemDto>?): List<LayoutItem> {
        return itemDtos?.takeIf { it.isNotEmpty() }?.map(::mapLayoutItem) ?: emptyList()
    }
}
