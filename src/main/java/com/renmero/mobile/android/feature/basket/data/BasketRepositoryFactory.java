/*
 * Static entry point that builds BasketRepository2 through
 * BasketDataModule.INSTANCE.provideBasketRepository and passes the result to
 * Preconditions.checkNotNullFromProvides, which throws if the provider returns null.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.core.util.TimedActionFactory;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore;
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRemoteDataSource;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper;
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BasketRepositoryFactory implements Factory {
  /**
   * Parameters mirror provideBasketRepository in the same order; there, a null argument throws
   * NullPointerException before construction.
   */
  public static BasketRepository2 proxyProvideBasketRepository(
      BasketRemoteDataSource remoteDataSource,
      BasketStateStore localDataSource,
      BasketDtoMapper libMapper,
      BasketErrorMapper dataMapper, TimedActionFactory utils,
      AppCoroutinesScope dispatchers, BasketRepository libRepository,
      BasketCollectionMapper libEnityMapper) {
    // Passes utils and dispatchers before libRepository and libEnityMapper, matching the module
    // method. The module then reorders them for the BasketRepository2 constructor.
    return Preconditions.checkNotNullFromProvides(BasketDataModule.INSTANCE.provideBasketRepository(
        remoteDataSource,
        localDataSource,
        libMapper,
        dataMapper,
        utils,
        dispatchers,
        libRepository,
        libEnityMapper
    ));
  }
}
