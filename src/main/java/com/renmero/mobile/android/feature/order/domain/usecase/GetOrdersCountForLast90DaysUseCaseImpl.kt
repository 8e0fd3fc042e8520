/*
 * Gives the number of orders from the last 90 days, but asks the orders repository only when the
 * preference store reports a logged-in user.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.lib.order.domain.repository.OrdersRepository
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrdersCountForLast90DaysUseCase

class GetOrdersCountForLast90DaysUseCaseImpl(
    private val ordersRepository: OrdersRepository,
    private val preferenceStore: PreferenceStore,
) : GetOrdersCountForLast90DaysUseCase {

    override suspend fun getOrdersCountForLast90Days(): Int? =
        if (preferenceStore.isLoggedIn()) {
            ordersRepository.getOrdersCountForLast90Days()
        } else {
            // Null here means no logged-in user, which is different from a count of zero.
            null
        }
}
