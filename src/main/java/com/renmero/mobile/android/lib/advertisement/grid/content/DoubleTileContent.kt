/*
 * Grid item that holds a products banner with the items and column count it is laid out with, plus
 * the alignment, placement and callbacks the renderer needs.
 */
package com.renmero.mobile.android.lib.advertisement.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner

data class DoubleTileContent(
    internal val banner: ProductsAdBanner,
    internal val items: List<Any?>,
    internal val columnsCount: Int,
    internal val alignment: Alignment,
    internal val bannerLocation: AdPlacement,
    internal val onImpression: (Any?, Any?, Any?) -> Unit,
    internal val onClick: (Any?, Any?) -> Unit,
    internal val onSectionImpression: (Any?, Any?) -> Unit
) : GridContent {
    /**
     * Matches the key built by DoubleTilePreLayoutContent for the same banner id, e.g.
     * "double_tile_42" at both stages.
     */
    override val key = "double_tile_${banner.id}"

    /**
     * Only vertical padding of half spacing_item_small is applied; the horizontal edges get none.
     */
    @Composable
    override fun getComponentPadding(): PaddingValues = PaddingValues(vertical = dimensionResource(DimenIds.spacing_item_small) / 2)
}
