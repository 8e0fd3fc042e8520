package com.renmero.mobile.android.lib.order.domain.usecase

/**
 * How many orders the customer placed in the last 90 days; null when it is not known (for a
 * logged-out customer).
 */
interface GetOrdersCountForLast90DaysUseCase {
    suspend fun getOrdersCountForLast90Days(): Int?

    suspend operator fun invoke(): Int? = getOrdersCountForLast90Days()
}
