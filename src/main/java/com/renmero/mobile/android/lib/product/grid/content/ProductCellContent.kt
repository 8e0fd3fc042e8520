/*
 * Wraps a single product's UI model as a grid cell, along with its listener, its analytics list
 * and tags, checkout info and the section it belongs to. The grid tells cells apart by a
 * section-plus-product key, and every side gets the same small padding.
 */
package com.renmero.mobile.android.lib.product.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import java.util.UUID

data class ProductCellContent(
    val uiModel: ProductUIModel,
    val productCallbacks: ProductListener,
    val analyticsProductList: AnalyticsProductList,
    val analyticsTags: List<String>? = null,
    val checkoutWalkInfo: CheckoutWalkInfo?,
    val alternativeProduct: Boolean,
    val pageViewId: UUID?,
    val gridId: String? = null,
    val sectionId: String? = null,
    val isFirstInSectionFlag: Boolean = false
) : GridContent {

    /**
     * The section prefix lets one product appear in several sections under distinct keys; a null
     * sectionId becomes the literal text "null", e.g. "null_123".
     */
    override val key: String = "${sectionId}_${uiModel.product.productId}"

    @Composable
    override fun getComponentPadding(): PaddingValues {
        // This pads each side by half the extra-small spacing, e.g. 8dp gives 4dp, so two
        // neighbouring cells together leave the full 8dp between them.
        return PaddingValues(all = dimensionResource(DimenIds.spacingXs) / 2f)
    }
}
