package com.renmero.mobile.android.core.grid.engine

import app.core.si
import com.renmero.mobile.android.core.grid.model.CornerStyle
import com.renmero.mobile.android.core.grid.model.GridElement
import com.renmero.mobile.android.core.grid.model.GridRow

/**
 * Applies corner styling to cell rows based on [columnCount].
 *
 * When [columnCount] == 1 and [useCellStyle] is set, every cell is styled individually
 * ([styleCells]). Otherwise items are grouped horizontally by section ([styleCellGroups]):
 * the first item in a section gets left-rounded corners, the last gets right-rounded corners,
 * and single items get all-rounded corners.
 *
 * Both strategies derive corner styles from each item's [GridDecoration.sectionId].
 * [pinnedSectionIds] allows pinned sections to be treated as never last so that
 * they receive no closing rounding.
 *
 * Returns null when a row has an unrecognised type.
 */
class GridCornerStyler {

    /**
     * Applies corner styling and returns updated rows.
     *
     * @param columnCount Effective number of shelf columns.
     * @param useCellStyle Whether cells should be styled individually (relevant for single-column).
     * @param pinnedSectionIds Section IDs already marked as pinned, allowing them to be excluded
     *   from the "last position" calculation in multi-column mode.
     */
    @Suppress("MagicNumber")
    fun applyCornerStyles(
        rows: List<GridRow>,
        columnCount: Int,
        useCellStyle: Boolean,
        pinnedSectionIds: Set<String>,
    ): List<GridRow>? =
        when {
            // A non-positive column count returns the rows unchanged, without styling.
            columnCount <= 0 -> rows
            // A single column without useCellStyle falls through to horizontal grouping.
            columnCount == 1 && useCellStyle -> styleCells(rows)
            else -> styleCellGroups(rows, pinnedSectionIds)
        }

    private companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Horizontal corner styling for multi-column rows.
     *
     * Pre-computes the last position of each section in a single forward pass, then processes
     * rows while accumulating [addedSections]/[rowSections] state, which row groups extend with
     * the sections they interrupt. [cellOffset] counts the elements of all previous cell groups.
     * Returns null when a row has an unrecognised type.
     */
    fun styleCellGroups(rows: List<GridRow>, pinnedSectionIds: Set<String>): List<GridRow>? {
        val addedSections = HashSet<String>()
        val rowSections = HashSet<String>()
        val result = mutableListOf<GridRow>()
        var cellOffset = 0

        // Pre-computed section positions keyed by sectionId.
        val lastPositions: Map<String, Int> = buildMap<String, Int> {
            var i = 0
            rows.forEach { row ->
                if (row is GridRow.CellGroup) {
                    row.items.forEach { element ->
                        (element as? GridElement.Cell)?.cell?.decoration?.sectionId?.let { sectionId ->
                            put(sectionId, i)
                        }
                        // The counter advances for every element, including spaces and cells with
                        // no section id, so that it matches cellOffset + index in styleCellGroup.
                        // Later cells overwrite earlier ones, leaving each section's final
                        // position.
                        i++
                    }
                }
            }
            // This runs after the scan so that it overrides real positions. Int.MAX_VALUE never
            // equals a cell position, so a pinned section never gets right rounding.
            pinnedSectionIds.forEach { put(it, Int.MAX_VALUE) }
        }

        rows.forEach { row ->
            when (GridOutcomeClassifier.toOutcomeCode(row, ZERO_INDEX)) {
                0 -> {
                    val rowGroup = row as GridRow.RowGroup
                    val interruptedSectionIds = rowGroup.row.metadata.interruptedSectionsIds
                    if (interruptedSectionIds.isNotEmpty()) {
                        // Interrupted ids go into addedSections so that the section's next cell is
                        // not treated as first. They go into rowSections so that its header is
                        // stripped.
                        addedSections.addAll(interruptedSectionIds)
                        rowSections.addAll(interruptedSectionIds)
                    }
                    result.add(row)
                }
                1 -> {
                    val cellGroup = row as GridRow.CellGroup
                    result.add(
                        styleCellGroup(
                            cellGroup,
                            addedSections,
                            rowSections,
                            lastPositions,
                            cellOffset,
                        ),
                    )
                    // The offset grows only after styling. With groups of 3 and 2 items, the
                    // second group's cells are at positions 3 and 4.
                    cellOffset += cellGroup.items.size
                }
                else -> {
                    si.a()
                    // Returning null discards all rows styled so far.
                    return null
                }
            }
        }

        return result
    }

    /**
     * Vertical per-cell corner styling for single-column layouts.
     *
     * Each [GridRow.CellGroup] contributes a single cell; non-cell-group rows pass through
     * unchanged. For each cell, the section id is extracted and compared with the nearest
     * section ids before and after it to assign top, bottom, both, or no rounding.
     * The section header is only retained on the first cell of each section.
     */
    fun styleCells(rows: List<GridRow>): List<GridRow> {
        val result = ArrayList<GridRow>(rows.size)
        val sectionIds = ArrayList<String?>(rows.size)

        rows.forEach { row ->
            sectionIds.add(row.getSectionId())
        }

        val styledSections = HashSet<String>()

        rows.forEachIndexed { index, row ->
            if (row !is GridRow.CellGroup) {
                result.add(row)
                return@forEachIndexed
            }

            val element = row.items.firstOrNull() as? GridElement.Cell ?: run {
                result.add(row)
                return@forEachIndexed
            }
            val cell = element.cell

            val sectionId = sectionIds[index] ?: run {
                result.add(row)
                return@forEachIndexed
            }

            // Null entries are skipped in both directions, so rows that are not cells do not split
            // a section. With ids [a, null, a], the first cell is TopRounded and the last is
            // BottomRounded.
            val hasPrevious = index > 0 && hasSameSectionBefore(index, sectionIds)
            val hasNext = index < rows.lastIndex && hasSameSectionAfter(index, sectionIds)

            val cornerStyle = when {
                !hasPrevious && !hasNext -> CornerStyle.AllRounded
                !hasPrevious -> CornerStyle.TopRounded
                !hasNext -> CornerStyle.BottomRounded
                else -> CornerStyle.None
            }

            // add returns true only for the first cell of a section, so only that cell keeps its
            // header.
            val includeHeader = styledSections.add(sectionId)
            val updatedCell = cell.copy(
                decoration = cell.decoration.copy(
                    header = if (includeHeader) cell.decoration.header else null,
                    cornerStyle = cornerStyle,
                ),
            )
            // The rebuilt row holds only the first element.
            result.add(GridRow.CellGroup(listOf(GridElement.Cell(updatedCell))))
        }

        return result
    }

    /** Returns the section id of the first cell item, or null for non-cell-group rows. */
    fun GridRow.getSectionId(): String? = (this as? GridRow.CellGroup)
        ?.items
        ?.firstOrNull()
        ?.let { it as? GridElement.Cell }
        ?.cell
        ?.decoration
        ?.sectionId

    /** True if the nearest non-null section id after [index] equals the one at [index]. */
    fun hasSameSectionAfter(index: Int, sectionIds: ArrayList<String?>): Boolean {
        val current = sectionIds[index] ?: return false
        // At the last index the sublist is empty, firstOrNull gives null, and the result is false.
        return sectionIds.subList(index + 1, sectionIds.size).firstOrNull { it != null } == current
    }

    /** True if the nearest non-null section id before [index] equals the one at [index]. */
    fun hasSameSectionBefore(index: Int, sectionIds: ArrayList<String?>): Boolean {
        val current = sectionIds[index] ?: return false
        return sectionIds.subList(ZERO_INDEX, index).lastOrNull { it != null } == current
    }

    /**
     * Styles elements within a single [GridRow.CellGroup] for horizontal corner positioning.
     *
     * Pre-scans section ids to determine which sections are new to this row versus already
     * interrupted, then maps each cell to either [CornerStyle.AllRounded] (first item that
     * is also last), [CornerStyle.LeftRounded] (first), [CornerStyle.RightRounded] (last),
     * or [CornerStyle.None].
     *
     * Section headers are kept only for sections that were not in [rowSections] before this
     * row; headers of other sections are stripped.
     */
    fun styleCellGroup(
        group: GridRow.CellGroup,
        addedSections: MutableSet<String>,
        rowSections: MutableSet<String>,
        lastPositions: Map<String, Int>,
        cellOffset: Int,
    ): GridRow.CellGroup {
        // Mark section ids in this row and distinguish new vs already-interrupted sections.
        val sectionIds = group.items
            .mapNotNull { (it as? GridElement.Cell)?.cell?.decoration?.sectionId }
            .toCollection(LinkedHashSet())
        // This is computed before rowSections is updated at the end. Every cell of a new section
        // in this row keeps its header, not just the first one.
        val sectionIsNew = HashMap<String, Boolean>(sectionIds.size)
        sectionIds.forEach { sectionId ->
            sectionIsNew[sectionId] = !rowSections.contains(sectionId)
        }

        val elementList = ArrayList<GridElement>(group.items.size)
        group.items.forEachIndexed { index, element ->
            val cell = (element as? GridElement.Cell)?.cell ?: run {
                elementList.add(element)
                return@forEachIndexed
            }
            val sectionId = cell.decoration.sectionId ?: run {
                elementList.add(element)
                return@forEachIndexed
            }

            // add returns true only once per section across the whole pass, including sections
            // already added by interruptions.
            val isFirst = addedSections.add(sectionId)
            val isLast = lastPositions[sectionId] == cellOffset + index
            val cornerStyle = when {
                isFirst && isLast -> CornerStyle.AllRounded
                isFirst -> CornerStyle.LeftRounded
                isLast -> CornerStyle.RightRounded
                else -> CornerStyle.None
            }
            val updatedCell = cell.copy(
                decoration = cell.decoration.copy(
                    header = if (sectionIsNew[sectionId] == true) {
                        cell.decoration.header
                    } else {
                        null
                    },
                    cornerStyle = cornerStyle,
                ),
            )
            elementList.add(GridElement.Cell(updatedCell))
        }

        // Sections are recorded only after the loop, so later cells in the same row are not
        // treated as already seen.
        rowSections.addAll(sectionIds)
        return GridRow.CellGroup(elementList)
    }
}
