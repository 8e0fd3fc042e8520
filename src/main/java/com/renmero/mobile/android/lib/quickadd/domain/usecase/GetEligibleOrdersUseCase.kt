package com.renmero.mobile.android.lib.quickadd.domain.usecase

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource
import javax.inject.Inject

/**
 * The customer's orders that a product can be quick-added to.
 */
class GetEligibleOrdersUseCase @Inject internal constructor(private val dataSource: QuickAddDataSource) {

    suspend operator fun invoke() = dataSource.getOrders()
}
