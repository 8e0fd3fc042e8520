/*
 * Grid item for a recipe banner whose impression and click callbacks take no arguments, keyed by
 * the banner id and padded by half of spacing_item_small on every side.
 */
package com.renmero.mobile.android.lib.advertisement.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner

data class RecipeBannerContent(
    val banner: RecipeBanner,
    val onImpression: () -> Unit,
    val onClick: () -> Unit
) : GridContent {
    override val key = "banner_recipe_${banner.id}"

    @Composable
    override fun getComponentPadding(): PaddingValues = PaddingValues(all = dimensionResource(DimenIds.spacing_item_small) / 2)
}
