package com.renmero.mobile.android.core.grid.engine

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.grid.model.CornerStyle
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.core.grid.model.GridDecoration
import com.renmero.mobile.android.core.grid.model.GridElement
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.core.grid.model.GridRow
import java.util.ArrayDeque
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The grid engine fills rows of span-count cells (a short last row padded with spaces), numbers the cells in
 * order, rounds a section's first and last cells, and drops what follows a grid break once its row is full.
 */
class GridEngineTest {

    private class Content(override val key: String) : GridContent {
        @Composable
        override fun getComponentPadding() = PaddingValues()
    }

    private fun cell(key: String) = GridItem.Cell(Content(key), GridDecoration(sectionId = "s"))

    /** Each row as "key:index:corner" for cells and "space:id" for spaces. */
    private fun describe(rows: List<GridRow>) = rows.map { row ->
        (row as GridRow.CellGroup).items.map {
            when (it) {
                is GridElement.Cell -> "${it.cell.content.key}:${it.cell.metadata.index}:${it.cell.decoration.cornerStyle}"
                is GridElement.Space -> "space:${it.space.stableId}"
            }
        }
    }

    @Test
    fun cellsFillRowsInOrder_lastRowPadded_sectionEndsRounded() {
        val rows = GridEngine().layout(listOf(cell("a"), cell("b"), cell("c")), spanCount = 2)

        assertEquals(
            listOf(
                listOf("a:0:${CornerStyle.LeftRounded}", "b:1:${CornerStyle.None}"),
                listOf("c:2:${CornerStyle.RightRounded}", "space:end_of_grid_1"),
            ),
            describe(rows),
        )
    }

    @Test
    fun aGridBreakDropsTheRestOnceItsRowIsFull() {
        val grid = GridItem.Grid(ArrayDeque<GridItem>(listOf(cell("a"), GridItem.GridBreak, cell("b"), cell("c"))))

        val rows = GridEngine().layout(listOf(grid), spanCount = 2)

        assertEquals(listOf(listOf("a:0:${CornerStyle.LeftRounded}", "b:1:${CornerStyle.RightRounded}")), describe(rows))
    }
}
