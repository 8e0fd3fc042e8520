package com.renmero.mobile.android.lib.quickadd.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource

/**
 * The customer's orders that a product can be quick-added to.
 */
class GetEligibleOrdersUseCase @Inject internal constructor(private val dataSource: QuickAddDataSource) {

    suspend operator fun invoke() = dataSource.getOrders()
}
