/*
 * Removes a product from the user's regulars by deleting it through the repository, reporting the
 * removal to analytics, and returning a copy of the product with lastBoughtDate cleared. Deletion
 * runs before tracking, so if the repository throws, no analytics event is sent and nothing is
 * returned.
 */
package com.renmero.mobile.android.feature.regulars.removefromregulars.usecase

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.lib.regulars.RegularsSyncer
import java.util.UUID

class RemoveFromRegularsUseCase @javax.inject.Inject constructor(
    private val repository: RegularsRepository,
    private val regularsClient: RegularsAnalytics,
) : RegularsSyncer {
    override suspend fun syncRegular(
        product: ProductItem,
        loadId: UUID,
        analyticsProductList: AnalyticsProductListData?,
    ): ProductItem {
        repository.removeRegular(product)
        regularsClient.trackRemoveFromRegulars(product, loadId, analyticsProductList)
        // Only the returned copy has lastBoughtDate set to null; the product object that was
        // passed in is not modified.
        return product.copy(lastBoughtDate = null)
    }
}
