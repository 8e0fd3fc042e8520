/*
 * Grid header for an in-grid module that carries its title and optional colour strings, keyed by
 * the module id.
 */
package com.renmero.mobile.android.lib.advertisement.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.GridContent

data class InGridModuleHeaderContent(
    internal val moduleId: String,
    val title: String,
    val backgroundColorString: String?,
    val titleColorString: String?
) : GridContent {
    override val key: String = "ingridmodule_header_$moduleId"

    @Composable
    override fun getComponentPadding(): PaddingValues {
        // Half of spacing_item_small is applied to the start, top and end edges; the bottom edge
        // gets no padding.
        val regularSpacingSmall = dimensionResource(DimenIds.spacing_item_small) / 2
        return PaddingValues(start = regularSpacingSmall, top = regularSpacingSmall, end = regularSpacingSmall)
    }
}
