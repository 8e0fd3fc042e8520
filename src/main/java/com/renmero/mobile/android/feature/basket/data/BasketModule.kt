package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.BasketStateHolder
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketEmitter
import com.renmero.mobile.android.feature.basket.domain.usecase.EmitCartUseCase
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, but none of these providers carries a scope annotation, so
 * each injection gets a fresh instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object BasketModule {

    /**
     * The active basket's manager, over the active basket repository (BasketDataModule's
     * provideBasketRepository) and the stores it publishes to. Draft baskets get their own data
     * source from BasketRepositoryProvider instead.
     */
    @Provides
    fun provideBasketManager(
        activeBasketRepository: BasketRepository2,
        basketUpdater: BasketUpdater,
        basketEmitter: BasketEmitter,
        emitCart: EmitCartUseCase,
        basketCache: BasketLocalCache,
        restrictionGroups: BasketQuantities,
        loadingState: LoadingStateHolder,
        basketEvents: BasketStateHolder,
        errorHandler: BasketErrorHandler,
        editBasketQuantity: BasketItemUseCase,
        startOrderEdit: SendOrderUpdateUseCase,
        schedulers: AppSchedulers,
        appCoroutinesDispatchers: AppCoroutinesDispatchers,
    ): BasketManager =
        BasketManagerImpl(
            basketRepository = activeBasketRepository,
            basketUpdater = basketUpdater,
            basketEmitter = basketEmitter,
            emitCart = emitCart,
            basketCache = basketCache,
            restrictionGroups = restrictionGroups,
            loadingState = loadingState,
            basketEvents = basketEvents,
            errorHandler = errorHandler,
            editBasketQuantity = editBasketQuantity,
            startOrderEdit = startOrderEdit,
            schedulers = schedulers,
            dispatchers = appCoroutinesDispatchers,
        )
}
