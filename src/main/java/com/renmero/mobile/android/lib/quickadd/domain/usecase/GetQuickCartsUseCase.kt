package com.renmero.mobile.android.lib.quickadd.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource
import java.util.UUID

/**
 * Creates the quick cart of a product for an order (no order: the server picks one) and returns it
 * with that order.
 */
class GetQuickCartsUseCase @Inject internal constructor(private val dataSource: QuickAddDataSource) {

    suspend operator fun invoke(eventId: UUID?, retailerProductId: String, quantity: Int, orderId: String? = null) =
        dataSource.createQuickCart(eventId, retailerProductId, quantity, orderId, null)
}
