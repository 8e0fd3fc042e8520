/*
 * Wraps a collection banner and its impression and click callbacks as a grid item. It pads evenly
 * on all sides by half the grid spacing.
 */
package com.renmero.mobile.android.lib.advertisement.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner

data class RecipeCollectionBannerContent(
    val banner: CollectionBanner,
    val onImpression: () -> Unit,
    val onClick: () -> Unit,
) : GridContent {
    /**
     * For example, collectionId 42 gives the key "banner_collection_42".
     */
    override val key: String = "banner_collection_${banner.collectionId}"

    @Composable
    override fun getComponentPadding(): PaddingValues = PaddingValues(dimensionResource(DimenIds.gridSpacing) / 2)
}
