/*
 * Supplies order-history dependencies to the app-wide Hilt graph. It provides one OrdersRepository
 * built over OrderHistoryApi, and a GetOrdersCountForLast90DaysUseCase that reads from that
 * repository and the PreferenceStore. Dagger builds the repository before the use case because the
 * use case takes it as a parameter.
 */
package com.renmero.mobile.android.feature.orderdetails.di

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.feature.order.domain.usecase.GetOrdersCountForLast90DaysUseCaseImpl
import com.renmero.mobile.android.feature.orderdetails.data.repository.OrdersRepositoryImpl
import com.renmero.mobile.android.lib.order.domain.repository.OrdersRepository
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrdersCountForLast90DaysUseCase
import com.renmero.mobile.android.lib.order.history.data.OrderHistoryApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object OrdersRepositoryModule {

    /**
     * Singleton, so every injection point, including each use case built below, shares one
     * OrdersRepositoryImpl and its OrderHistoryApi.
     */
    @Provides
    @Singleton
    fun provideOrdersRepository(orderHistoryApi: OrderHistoryApi): OrdersRepository =
        OrdersRepositoryImpl(orderHistoryApi)

    @Provides
    fun provideGetOrdersCountForLast90DaysUseCase(
        ordersRepository: OrdersRepository,
        preferenceStore: PreferenceStore,
    ): GetOrdersCountForLast90DaysUseCase =
        GetOrdersCountForLast90DaysUseCaseImpl(ordersRepository, preferenceStore)
}
