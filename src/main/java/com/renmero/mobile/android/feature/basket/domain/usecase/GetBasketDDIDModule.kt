/*
 * GetBasketDDIDUseCaseImpl has no @Inject constructor, so it is built here from the current-basket
 * use case.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.lib.basket.domain.usecase.GetBasketDDIDUseCase
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object GetBasketDDIDModule {

    /**
     * Unscoped, so each injection point gets a new instance.
     */
    @Provides
    fun provideGetBasketDDIDUseCase(getCurrentBasket: GetCurrentBasketUseCase): GetBasketDDIDUseCase =
        GetBasketDDIDUseCaseImpl(getCurrentBasket)
}
