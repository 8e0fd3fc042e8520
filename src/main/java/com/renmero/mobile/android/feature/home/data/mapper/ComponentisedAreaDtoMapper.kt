/*
 * Turns a network ComponentisedAreaDto into domain ComponentisedArea objects: each area item
 * becomes an area, each grid container inside it a ComponentsSection, and each grid item a
 * Component. Components are first built from their DTO fields, with target URIs resolved through
 * TargetUriMapper, and then copied with ComponentAnalyticsData derived from the grid and the
 * component's position. Page-wide positions are counted across all grids of the same area, so the
 * order of grids in the DTO decides those numbers. Missing strings and lists are replaced by empty
 * ones.
 */
package com.renmero.mobile.android.feature.home.data.mapper

import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentAnalyticsData
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentImage
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentImageRatio
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection
import com.renmero.mobile.android.feature.home.domain.model.ComponentisedArea
import com.renmero.mobile.android.generated.dto.GridContainerCompDto
import com.renmero.mobile.android.generated.dto.GridItemCompDto
import com.renmero.mobile.android.lib.home.data.network.dto.ComponentisedAreaDto
import com.renmero.mobile.android.lib.home.data.network.dto.ComponentisedAreaItemDto

class ComponentisedAreaDtoMapper(
    private val targetUriMapper: TargetUriMapper,
) {
    /**
     * A null items list yields an empty result, and a null id or name becomes an empty string.
     */
    fun mapComponentisedAreas(componentisedAreaDto: ComponentisedAreaDto): List<ComponentisedArea> =
        componentisedAreaDto.items.orEmpty().map {
            ComponentisedArea(
                it.id.orEmpty(),
                it.name.orEmpty(),
                mapComponentsSections(it),
            )
        }

    /**
     * Every section is tagged GRID_CONTAINER and carries its parent area's id; its layout is
     * parsed from the grid's layout string and its title is taken unchanged.
     */
    private fun mapComponentsSections(item: ComponentisedAreaItemDto): List<ComponentsSection> =
        item.items.orEmpty().map { groupedItem ->
            ComponentsSection(
                componentisedAreaId = item.id.orEmpty(),
                layout = ComponentLayout.parse(groupedItem.layout),
                componentContainerType = ComponentContainerType.GRID_CONTAINER,
                components =
                    mapComponents(groupedItem).mapIndexed { index, component ->
                        val gridId = groupedItem.id
                        val analyticsSectionIndex = groupedItem.analyticsSection
                        // The grid's id is used both as gridId and as the analytics section name.
                        val analyticsSectionName = groupedItem.id
                        val componentId = component.id
                        val componentTitle = component.title
                        // Only LEAD_IMAGE maps to HERO_IMAGE; every other component type is
                        // reported as TILE_IMAGE.
                        val componentType =
                            if (component.type == ComponentType.LEAD_IMAGE) "HERO_IMAGE" else "TILE_IMAGE"
                        val componentSubtype = component.subtitle
                        // Index of the first component whose id equals the grid's id, or -1
                        val componentPositionInGrid =
                            mapComponents(groupedItem).indexOfFirst { it.id == groupedItem.id }
                        // gridType is the value of the layout parsed from the grid's layout
                        // string, so all components of one grid share it.
                        val gridType = component.layout.value
                        // Counts over all grids of the area: with grids of 3 and 2 items, the
                        // second grid's component at index 1 gets 3 + 1 = 4.
                        val componentPositionOnPage =
                            getGlobalComponentIndex(item.items, groupedItem.id, index)
                        val targetType = component.targetType

                        // The copy keeps every field built by mapToComponent and replaces only
                        // analyticsData; componentPositionInGrid receives the loop index, the grid
                        // layout-unit field receives the indexOfFirst result, and target carries
                        // the component's target type while targetType is left empty.
                        component.copy(
                            analyticsData =
                                ComponentAnalyticsData(
                                    analyticsSectionIndex = analyticsSectionIndex,
                                    analyticsSectionName = analyticsSectionName,
                                    componentPositionInGrid = index,
                                    gridId = gridId,
                                    componentId = componentId,
                                    componentSubtype = componentSubtype,
                                    componentType = componentType,
                                    componentTitle = componentTitle,
                                    gridType = gridType,
                                    componentPositionInGridLayoutUnit = componentPositionInGrid,
                                    componentPositionOnPageLayoutUnit = componentPositionOnPage,
                                    target = targetType,
                                    targetType = "",
                                ),
                        )
                    },
                title = groupedItem.title,
            )
        }

    /**
     * Every item of a grid is mapped with that grid's layout string, and the result keeps the DTO
     * order that the analytics indices rely on.
     */
    private fun mapComponents(item: GridContainerCompDto): List<Component> {
        val components =
            item.items.map {
                mapToComponent(dto = it, layoutString = item.layout)
            }
        return components
    }

    /*
     * Position of a component across all grids: the number of components in the grids
     * before the matching grid plus the component's index in it. If no grid matches,
     * the total number of components is returned.
     */
    private fun getGlobalComponentIndex(
        gridContainers: List<GridContainerCompDto>?,
        gridId: String?,
        componentIndex: Int,
    ): Int {
        var componentsSectionOffset = 0.toInt()

        // A null list skips the loop and returns 0.
        gridContainers?.forEach {
            if (gridId == it.id) {
                // This return inside the inline forEach leaves the whole function at the first
                // grid whose id matches.
                return componentsSectionOffset + componentIndex
            } else {
                // Only grids before the match add their item counts to the offset.
                componentsSectionOffset += it.items.size
            }
        }

        return componentsSectionOffset
    }

    /**
     * Builds a component from one grid item: nullable text fields become empty strings, altText,
     * contentDescription and badgeText are always empty, and isEnabled is always true.
     */
    private fun mapToComponent(
        dto: GridItemCompDto,
        layoutString: String,
    ): Component {
        val layout = ComponentLayout.parse(layoutString)
        val componentType = ComponentType.parse(dto.type)
        // images stays null when the DTO has no image list; otherwise each image keeps its url,
        // defaults altText to empty and parses its ratio.
        val images =
            dto.images?.map {
                ComponentImage(
                    url = it.url,
                    altText = it.altText.orEmpty(),
                    ratio = ComponentImageRatio.parse(it.ratio),
                )
            }

        // The target URI is resolved from the raw target type and the target value, with a null
        // value passed as an empty string.
        return Component(
            id = dto.id,
            title = dto.title.orEmpty(),
            type = componentType,
            layout = layout,
            targetUri =
                targetUriMapper.mapTargetToUri(dto.targetType, dto.targetValue.orEmpty()),
            subtitle = dto.subtitle.orEmpty(),
            altText = "",
            contentDescription = "",
            images = images,
            description = dto.description.orEmpty(),
            targetType = dto.targetType.orEmpty(),
            isEnabled = true,
            badgeText = "",
            label = dto.label.orEmpty(),
        )
    }
}
