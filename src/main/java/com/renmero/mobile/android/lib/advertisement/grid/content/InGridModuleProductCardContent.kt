/*
 * Grid item for one image banner inside an in-grid module, pairing the domain banner with its UI
 * image item and the click and impression callbacks.
 */
package com.renmero.mobile.android.lib.advertisement.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem

data class InGridModuleProductCardContent(
    internal val moduleId: String,
    val banner: ImageAdvertBanner,
    val bannerImageItem: BannerImageItem,
    val onClick: (Any?, Any?, Any?, Any?) -> Unit,
    val onImpression: (Any?, Any?, Any?) -> Unit
) : GridContent {
    /**
     * Combines the module id and the banner id, so the same banner in two modules gets distinct
     * keys, e.g. "ingrid_image_card_m1_b7" and "ingrid_image_card_m2_b7".
     */
    override val key: String = "ingrid_image_card_${moduleId}_${banner.id}"

    @Composable
    override fun getComponentPadding() = PaddingValues(all = dimensionResource(DimenIds.spacing_item_small) / 2)
}
