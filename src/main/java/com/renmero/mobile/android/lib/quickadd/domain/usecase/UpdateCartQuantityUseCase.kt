package com.renmero.mobile.android.lib.quickadd.domain.usecase

import javax.inject.Inject

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource
import java.util.UUID

/**
 * Sets the product's quantity in a quick cart; pageType is the view that opened quick add.
 */
class UpdateCartQuantityUseCase @Inject internal constructor(private val dataSource: QuickAddDataSource) {

    suspend operator fun invoke(
        eventId: UUID?,
        pageType: String,
        quickCartId: String,
        retailerProductId: String,
        quantity: Int,
        analyticsMetadata: AnalyticsMetadata? = null,
    ) = dataSource.updateQuickCart(eventId, pageType, quickCartId, retailerProductId, quantity, analyticsMetadata)
}
