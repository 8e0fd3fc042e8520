package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.core.util.TimedActionFactory;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore;
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates;
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRemoteDataSource;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketItemPriceUseCase;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper;
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

/**
 * Stateless holder of provider methods. The factory classes in this package reach them through
 * INSTANCE.
 */
public final class BasketDataModule {
    public static final BasketDataModule INSTANCE = new BasketDataModule();

    public final BasketRepository2 provideBasketRepository(BasketRemoteDataSource remoteDataSource, BasketStateStore localDataSource, BasketDtoMapper libMapper, BasketErrorMapper dataMapper, TimedActionFactory utils, AppCoroutinesScope dispatchers, BasketRepository libRepository, BasketCollectionMapper libEnityMapper){
        // getClass() on each argument throws NullPointerException for a null dependency before
        // anything is built.
        remoteDataSource.getClass();
        localDataSource.getClass();
        libMapper.getClass();
        dataMapper.getClass();
        utils.getClass();
        dispatchers.getClass();
        libRepository.getClass();
        libEnityMapper.getClass();
        // The constructor takes libRepository and libEnityMapper before utils and dispatchers,
        // which is not the order of this method's parameters.
        return new BasketRepository2(remoteDataSource, localDataSource, libMapper, dataMapper, libRepository, libEnityMapper, utils, dispatchers);
    }

    public final BasketUpdater provideCachedRepository(BasketStateStoreWithUpdates localDataSource){
        localDataSource.getClass();
        return new BasketUpdater(localDataSource);
    }

    public final ItemPriceSource provideBasketUseCase(BasketQuantities basket){
        basket.getClass();
        return new BasketItemPriceUseCase(basket);
    }

    /**
     * Each call creates a new, empty store whose basket and slot flows both hold null.
     */
    public final BasketStateStoreWithUpdates provideLocalDataSource(){
        return new BasketStateStoreWithUpdates();
    }

    /**
     * Builds the same kind of BasketUpdater as provideCachedRepository. The two differ only in
     * name.
     */
    public final BasketUpdater provideLocalRepository(BasketStateStoreWithUpdates localDataSource){
        localDataSource.getClass();
        return new BasketUpdater(localDataSource);
    }

    /**
     * Same construction as provideBasketUseCase.
     */
    public final ItemPriceSource provideBasketUseCaseAlt(BasketQuantities basket){
        basket.getClass();
        return new BasketItemPriceUseCase(basket);
    }
}
