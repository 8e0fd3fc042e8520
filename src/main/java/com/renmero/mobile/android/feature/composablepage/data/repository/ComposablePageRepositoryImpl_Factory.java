/*
 * Assembles ComposablePageRepositoryImpl from a network data source, a local data source and the
 * app's coroutine dispatchers. get() draws one value from each of the three provider fields and
 * passes them to newInstance. newInstance calls the constructor in that same order, so it can also
 * be used directly with ready-made dependencies.
 */
package com.renmero.mobile.android.feature.composablepage.data.repository;

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.composablepage.data.database.datasource.ComposablePageLocalDataSource;
import com.renmero.mobile.android.feature.composablepage.data.network.datasource.ComposablePageNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComposablePageRepositoryImpl_Factory implements Factory<ComposablePageRepositoryImpl> {
  // The repository takes the interface types of both data sources, so whichever implementations
  // these providers return are what it uses.
  public Provider<ComposablePageNetworkDataSource> networkDataSourceProvider;

  public Provider<ComposablePageLocalDataSource> localDataSourceProvider;

  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  @Override
  public ComposablePageRepositoryImpl get() {
    // All three providers are queried on each call and must be set beforehand; a missing one fails
    // here with a NullPointerException.
    return newInstance(networkDataSourceProvider.get(), localDataSourceProvider.get(), dispatchersProvider.get());
  }

  public static ComposablePageRepositoryImpl newInstance(
      ComposablePageNetworkDataSource networkDataSource,
      ComposablePageLocalDataSource localDataSource, AppCoroutinesDispatchers dispatchers) {
    return new ComposablePageRepositoryImpl(networkDataSource, localDataSource, dispatchers);
  }
}
