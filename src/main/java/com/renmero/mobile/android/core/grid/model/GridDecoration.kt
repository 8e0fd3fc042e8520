package com.renmero.mobile.android.core.grid.model

/**
 * Per-cell decoration: section header, background, rounded-corner style and the section
 * identifier used by the corner-styling pass.
 *
 * Cells are grouped into sections via [sectionId].
 * Corner styles ([cornerStyle]) determine which corners of each cell are rounded:
 * - [sectionId] is used to match item sections for corner positions (left/right for multi-column,
 *  top/bottom for single-column).
 * - Decoration also allows painting a header and background for a cell.
 *
 * @property header Optional content to display as a section header above the cell.
 * @property background Background for the cell.
 * @property cornerStyle Determines which corners of this cell are rounded. Defaults to [CornerStyle.None].
 * @property sectionId Identifier of the section this item belongs to. Used by corner styler
 *   to infer the cell position within a section.
 */
data class GridDecoration(
    val header: GridContent? = null,
    val background: CellBackground = CellBackground.NoBackground,
    val cornerStyle: CornerStyle = CornerStyle.None,
    val sectionId: String? = null,
)
