/*
 * Supplies the basket data layer to the Hilt singleton graph. One shared
 * BasketStateStoreWithUpdates feeds a singleton BasketUpdater, and provideBasketRepository builds
 * the singleton BasketRepository2 from remote and local sources plus mappers. provideBasketManager
 * then joins that repository, the updater, the emitters, the caches and the use cases into one
 * BasketManagerImpl. Mappers and ItemPriceSource are unscoped, so each injection gets a new
 * instance. The static proxy classes in this package reach the provider methods through INSTANCE
 * rather than through a new module.
 */
package com.renmero.mobile.android.feature.basket.data;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import javax.inject.Singleton;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper;
import com.renmero.mobile.android.core.util.TimedActionFactory;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore;
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates;
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRemoteDataSource;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSectionMapper;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.feature.basket.data.repository.BasketStateHolder;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder;
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketEmitter;
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketItemPriceUseCase;
import com.renmero.mobile.android.feature.basket.domain.usecase.EmitCartUseCase;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemMapper;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryFactory;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper;
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache;
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper;
import com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase;
import com.renmero.mobile.core.basket.data.BasketManager;
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

@Module
@InstallIn(SingletonComponent.class)
public final class BasketDataModule {
    /**
     * The single module instance through which proxy classes such as BasketRepositoryFactory and
     * LocalRepositoryFactory call the provider methods.
     */
    public static final BasketDataModule INSTANCE = new BasketDataModule();

    /**
     * Singleton, so every consumer, provideBasketManager included, shares one BasketRepository2
     * and the state it holds.
     */
    @Provides
    @Singleton
    public final BasketRepository2 provideBasketRepository(BasketRemoteDataSource remoteDataSource, BasketStateStore localDataSource, BasketDtoMapper libMapper, BasketErrorMapper dataMapper, TimedActionFactory utils, AppCoroutinesScope dispatchers, BasketRepository libRepository, BasketCollectionMapper libEnityMapper){
        // Each getClass() call is a null check: a null argument throws NullPointerException here,
        // before any object is built.
        remoteDataSource.getClass();
        localDataSource.getClass();
        libMapper.getClass();
        dataMapper.getClass();
        utils.getClass();
        dispatchers.getClass();
        libRepository.getClass();
        libEnityMapper.getClass();
        // The constructor takes libRepository and libEnityMapper before utils and dispatchers,
        // unlike this method's parameter order, so keep the arguments in this order when either
        // signature changes.
        return new BasketRepository2(remoteDataSource, localDataSource, libMapper, dataMapper, libRepository, libEnityMapper, utils, dispatchers);
    }

    /**
     * The mapper that provideBasketRepository takes: the light cart and the full cart DTOs to the
     * core Basket and Cart.
     */
    @Provides
    public final BasketDtoMapper provideBasketDtoMapper(PriceListMapper networkMapper, BasketSummaryMapper itemMapper, TimeRangeMapper slotWindowMapper, ResultMapper onDemandPropertiesMapper, SlotInfoMapper slotMapper, BasketItemMapper basketInfoMapper, BasketSectionMapper categoryMapper, BasketSummaryFactory discountMapper, OrderItemMapper detailsMapper, BasketCollectionMapper timeSlotMapper){
        // Unscoped, so every request for BasketDtoMapper builds a new mapper from these ten
        // collaborators.
        networkMapper.getClass();
        itemMapper.getClass();
        slotWindowMapper.getClass();
        onDemandPropertiesMapper.getClass();
        slotMapper.getClass();
        basketInfoMapper.getClass();
        categoryMapper.getClass();
        discountMapper.getClass();
        detailsMapper.getClass();
        timeSlotMapper.getClass();
        // The fully qualified class is this feature's mapper, returned as the imported library
        // BasketDtoMapper type. The two share a simple name, so the short name in this file always
        // means the library type.
        return new com.renmero.mobile.android.feature.basket.data.mapper.BasketDtoMapper(networkMapper, itemMapper, slotWindowMapper, onDemandPropertiesMapper, slotMapper, basketInfoMapper, categoryMapper, discountMapper, detailsMapper, timeSlotMapper);
    }

    /**
     * Singleton BasketUpdater over the shared store from provideLocalDataSource, so changes made
     * through it reach every collector of that store's flows.
     */
    @Provides
    @Singleton
    public final BasketUpdater provideCachedRepository(BasketStateStoreWithUpdates localDataSource){
        localDataSource.getClass();
        return new BasketUpdater(localDataSource);
    }

    /**
     * Unscoped, so each injection wraps the injected BasketQuantities in a new
     * BasketItemPriceUseCase.
     */
    @Provides
    public final ItemPriceSource provideBasketUseCase(BasketQuantities basket){
        basket.getClass();
        return new BasketItemPriceUseCase(basket);
    }

    /**
     * The one shared store; both of its flows hold null until setBasket or setSlot is first
     * called.
     */
    @Provides
    @Singleton
    public final BasketStateStoreWithUpdates provideLocalDataSource(){
        return new BasketStateStoreWithUpdates();
    }

    public final BasketUpdater provideLocalRepository(BasketStateStoreWithUpdates localDataSource){
        localDataSource.getClass();
        return new BasketUpdater(localDataSource);
    }

    public final ItemPriceSource provideBasketUseCaseAlt(BasketQuantities basket){
        basket.getClass();
        return new BasketItemPriceUseCase(basket);
    }

    /**
     * The active basket's manager, over the active basket repository (provideBasketRepository) and the
     * stores it publishes to.
     */
    @Provides
    @Singleton
    public final BasketManager provideBasketManager(BasketRepository2 activeBasketRepository, BasketUpdater basketUpdater, BasketEmitter basketEmitter, EmitCartUseCase emitCart, BasketLocalCache basketCache, BasketQuantities restrictionGroups, LoadingStateHolder loadingState, BasketStateHolder basketEvents, BasketErrorHandler errorHandler, BasketItemUseCase editBasketQuantity, SendOrderUpdateUseCase startOrderEdit, AppSchedulers schedulers, AppCoroutinesDispatchers dispatchers){
        // Arguments pass straight through in parameter order, with no null checks in this method;
        // the resulting manager is a singleton.
        return new BasketManagerImpl(activeBasketRepository, basketUpdater, basketEmitter, emitCart, basketCache, restrictionGroups, loadingState, basketEvents, errorHandler, editBasketQuantity, startOrderEdit, schedulers, dispatchers);
    }
}
