/*
 * Wraps ProductClusterHeaderContent as a grid render model that draws the cluster header with the
 * content's cluster and click handler. The header is tagged by grid index and exposed to
 * accessibility as one merged node.
 */
package com.renmero.mobile.android.feature.product.grid.models

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

import com.renmero.mobile.android.core.grid.model.GridItemMetadata
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel
import com.renmero.mobile.android.lib.product.grid.content.ProductClusterHeaderContent
import com.renmero.mobile.android.lib.product.ui.composables.ClusterHeaderKt

internal class ProductClusterHeaderComposeModel(
    private val model: ProductClusterHeaderContent,
) : ComposeRenderModel {
    // ComposeRenderModel is the compiled form (explicit composer), so the header is drawn through
    // ClusterHeaderKt's compiled form with the composer it is given.
    override fun render(
        modifier: androidx.compose.ui.r,
        gridItemMetadata: GridItemMetadata,
        position: Int,
        placeholderModifier: androidx.compose.ui.r,
        composer: androidx.compose.runtime.r,
        changed: Int,
    ) {
        // A header at index 3 gets the tag "product_grid_item_header_3". The position and
        // placeholderModifier parameters are ignored.
        ClusterHeaderKt.ClusterHeader(
            model.cluster,
            model.onClick,
            androidx.compose.ui.r.of(
                modifier.testTag(
                    "product_grid_item_header_${gridItemMetadata.index}",
                ).semantics(mergeDescendants = true) { },
            ),
            composer,
            0,
            0,
        )
    }

    companion object
}
