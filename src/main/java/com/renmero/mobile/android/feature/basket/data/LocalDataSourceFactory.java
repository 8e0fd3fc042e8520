/*
 * Static entry point to BasketDataModule.provideLocalDataSource. Each call returns a new, empty
 * BasketStateStoreWithUpdates, null-checked through checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.basket.data;

import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalDataSourceFactory implements Factory {
  public static BasketStateStoreWithUpdates proxyProvideLocalDataSource() {
    return Preconditions.checkNotNullFromProvides(BasketDataModule.INSTANCE.provideLocalDataSource());
  }
}
