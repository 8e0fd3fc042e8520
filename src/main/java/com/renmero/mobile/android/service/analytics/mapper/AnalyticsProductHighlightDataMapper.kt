/*
 * Copies five ProductItem fields, in this order, into a new AnalyticsProductHighlightData without
 * transforming or checking them, so the argument order must match that constructor's parameters.
 */
package com.renmero.mobile.android.service.analytics.mapper

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductHighlightData

class AnalyticsProductHighlightDataMapper {

    fun mapProductHighlightData(productItem: ProductItem): AnalyticsProductHighlightData {
        return AnalyticsProductHighlightData(
            productItem.productId,
            productItem.productName,
            productItem.productUrl,
            productItem.productWebImagePath,
            productItem.displayPriceQuantity
        )
    }
}
