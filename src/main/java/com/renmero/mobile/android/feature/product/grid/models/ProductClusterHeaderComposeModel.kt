package com.renmero.mobile.android.feature.product.grid.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

import com.renmero.mobile.android.core.grid.model.GridItemMetadata
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel
import com.renmero.mobile.android.lib.product.grid.content.ProductClusterHeaderContent
import com.renmero.mobile.android.lib.product.ui.composables.ClusterHeader

internal class ProductClusterHeaderComposeModel(
    private val model: ProductClusterHeaderContent,
) : ComposeRenderModel {
    @Composable
    override fun Render(
        modifier: Modifier,
        gridItemMetadata: GridItemMetadata,
        position: Int,
        placeholderModifier: Modifier,
    ) {
        // The grid index in the tag keeps each header's tag distinct. Merging descendants presents
        // the header and its children as one accessibility node; the empty block adds no
        // properties.
        ClusterHeader(
            cluster = model.cluster,
            onClick = model.onClick,
            modifier =
                modifier.testTag(
                    "product_grid_item_header_${gridItemMetadata.index}",
                ).semantics(mergeDescendants = true) { },
        )
    }

    companion object
}
