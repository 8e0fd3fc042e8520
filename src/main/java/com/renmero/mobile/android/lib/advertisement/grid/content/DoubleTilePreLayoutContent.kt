/*
 * Holds a double-tile banner before its surrounding grid items are known; createContent later
 * joins it with those items and the column count to build a DoubleTileContent.
 */
package com.renmero.mobile.android.lib.advertisement.grid.content

import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.core.grid.model.GridPreLayoutContent
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner

data class DoubleTilePreLayoutContent(
    internal val banner: ProductsAdBanner,
    internal val alignment: Alignment,
    internal val bannerLocation: AdPlacement,
    internal val onImpression: (Any?, Any?, Any?) -> Unit,
    internal val onClick: (Any?, Any?) -> Unit,
    internal val onSectionImpression: (Any?, Any?) -> Unit
) : GridPreLayoutContent {
    /**
     * Uses the same key format as DoubleTileContent, so both stages give one banner an equal key.
     */
    override val key: String = "double_tile_${banner.id}"

    /**
     * Passes every stored field on unchanged and puts items and columnsCount in as the second and
     * third constructor arguments.
     */
    override fun createContent(items: List<Any?>, columnsCount: Int): GridContent = DoubleTileContent(
        banner,
        items,
        columnsCount,
        alignment,
        bannerLocation,
        onImpression,
        onClick,
        onSectionImpression
    )
}
