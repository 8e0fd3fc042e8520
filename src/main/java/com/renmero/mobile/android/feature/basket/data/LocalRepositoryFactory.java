/*
 * Static entry point to BasketDataModule.provideLocalRepository, a method without @Provides. It
 * returns a new BasketUpdater over the given store after the checkNotNullFromProvides check.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalRepositoryFactory implements Factory {
  public static BasketUpdater proxyProvideLocalRepository(
      BasketStateStoreWithUpdates localDataSource) {
    return Preconditions.checkNotNullFromProvides(BasketDataModule.INSTANCE.provideLocalRepository(localDataSource));
  }
}
