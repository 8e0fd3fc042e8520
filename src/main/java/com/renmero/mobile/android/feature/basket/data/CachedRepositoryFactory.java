/*
 * Static entry point to BasketDataModule.provideCachedRepository. Each direct call builds a new
 * BasketUpdater over the given store, outside the singleton scope, then null-checks it with
 * checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CachedRepositoryFactory implements Factory {
  public static BasketUpdater proxyProvideCachedRepository(
      BasketStateStoreWithUpdates localDataSource) {
    return Preconditions.checkNotNullFromProvides(BasketDataModule.INSTANCE.provideCachedRepository(localDataSource));
  }
}
