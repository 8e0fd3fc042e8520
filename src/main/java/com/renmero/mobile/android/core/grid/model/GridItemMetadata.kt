package com.renmero.mobile.android.core.grid.model

/**
 * Contains additional information on items in the grid.
 *
 * @property index Position of the item in the grid. Defaults to -1.
 * @property heightType Determines how the item's row height is calculated. See [RowHeight] for available modes.
 * @property itemCount Number of items. Defaults to 1.
 * @property sectionAnalyticsData Analytics data for this section.
 * @property interruptedSectionsIds IDs of sections this item interrupts.
 */
data class GridItemMetadata(
    val index: Int = -1,
    val heightType: RowHeight = RowHeight.WrapContent,
    val itemCount: Int = 1,
    val sectionAnalyticsData: GridModelMarker? = null,
    val interruptedSectionsIds: Set<String> = emptySet(),
)
