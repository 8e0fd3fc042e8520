/*
 * Compose bridge: androidx.compose.foundation.lazy.grid.b is the renamed GridCells. b.a = GridCells.Adaptive
 * (minSize as a raw Dp float; the second argument is the defaults marker); its a(density, availableSize, spacing)
 * = calculateCrossAxisCellSizes.
 * Not the project's own code.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

interface b {
    class a(minSize: Float, @Suppress("UNUSED_PARAMETER") marker: Any?) : b {
        private val cells = GridCells.Adaptive(Dp(minSize))

        /** calculateCrossAxisCellSizes */
        fun a(density: Density, availableSize: Int, spacing: Int): List<Int> =
            with(cells) { density.calculateCrossAxisCellSizes(availableSize, spacing) }
    }
}
