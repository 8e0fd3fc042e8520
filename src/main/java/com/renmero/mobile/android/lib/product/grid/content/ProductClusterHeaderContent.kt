/*
 * Turns a product cluster into a grid header item, passing clicks on a tag to the callback.
 */
package com.renmero.mobile.android.lib.product.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.grid.model.GridContent

data class ProductClusterHeaderContent(
    val cluster: Cluster,
    val onClick: ((tag: Cluster.Tag) -> Unit)
) : GridContent {

    /**
     * The key joins the cluster name with the first tag's categoryId; a cluster without tags
     * produces a "null" suffix.
     */
    override val key: String = "cluster_header_${cluster.name}_${cluster.tags.firstOrNull()?.categoryId}"

    @Composable
    override fun getComponentPadding(): PaddingValues {
        val sideSpacing = dimensionResource(DimenIds.spacingXs) / 2f
        // The bottom is left at zero, unlike cells, which pad all four sides.
        return PaddingValues(start = sideSpacing, top = sideSpacing, end = sideSpacing)
    }
}
