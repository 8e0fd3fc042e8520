/*
 * Wraps a shoppable banner as a grid item that holds a nested grid item for its products and an
 * impression callback taking four arguments. Its key comes from the banner id. Its padding is
 * vertical only and grows with the window's spacing scale.
 */
package com.renmero.mobile.android.lib.advertisement.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem
import com.renmero.mobile.android.salt.theme.LocalWindowType
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SpacingScale
import kotlin.jvm.functions.Function4

data class ShoppableBannerContent(
    val banner: ShoppableBannerItem,
    val productsSlot: GridContent,
    val onImpression: Function4<*, *, *, *, *>,
) : GridContent {
    /**
     * For example, banner id "a1" gives the key "shop_banner_a1".
     */
    override val key: String = "shop_banner_${banner.id}"

    @Composable
    override fun getComponentPadding(): PaddingValues {
        val halfSpacing = dimensionResource(DimenIds.gridSpacing) / 2
        // Vertical padding is half the grid spacing plus a theme spacing that depends on the spacing scale
        val extraSpacing = when (LocalWindowType.current.spacingScale) {
            SpacingScale.Compact -> SaltTheme.spacing.compactSpacing
            else -> SaltTheme.spacing.regularSpacing
        }
        // No horizontal padding is applied. For example, 16dp grid spacing and 8dp extra spacing
        // give 16dp top and bottom.
        return PaddingValues(vertical = halfSpacing + extraSpacing)
    }
}
