/*
 * Packages a list of product UI models as one grid item, together with a title, a listener, a page
 * view id and an optional leading composable. The grid identifies the item by a key built from the
 * list's hash and asks it for padding taken from theme spacing during composition.
 */
package com.renmero.mobile.android.lib.product.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

data class ProductCarouselContent(
    val title: String?,
    val productUIModels: List<ProductUIModel>,
    val pageViewId: UUID?,
    val productCallbacks: ProductListener,
    val contentPadding: PaddingValues = PaddingValues(),
    val analyticsProductList: AnalyticsProductList? = null,
    val startDecoration: (@Composable () -> Unit)? = null
) : GridContent {

    /**
     * This key is computed once at construction from the list's hashCode, so two carousels with
     * equal product lists get the same key; being declared in the body, it also stays out of the
     * data class's equals.
     */
    override val key: String = "product_carousel_${productUIModels.hashCode()}"

    @Composable
    override fun getComponentPadding(): PaddingValues {
        // Content margins go above and below and double spacing goes on each side; this must run
        // in composition because SaltTheme values are read there.
        return PaddingValues(
            vertical = SaltTheme.spacing.contentMargins,
            horizontal = SaltTheme.spacing.spacingDouble
        )
    }
}
