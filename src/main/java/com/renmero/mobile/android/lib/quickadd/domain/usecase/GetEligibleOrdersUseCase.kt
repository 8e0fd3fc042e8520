package com.renmero.mobile.android.lib.quickadd.domain.usecase

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource

/**
 * The customer's orders that a product can be quick-added to.
 */
class GetEligibleOrdersUseCase internal constructor(private val dataSource: QuickAddDataSource) {

    suspend operator fun invoke() = dataSource.getOrders()
}
