/*
 * Builds a ComposablePageLocalDataSourceImpl from a DAO and an entity mapper. get() pulls one of
 * each from the two provider fields and passes them to the static newInstance, which is where this
 * file calls the constructor.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.datasource;

import com.renmero.mobile.android.feature.composablepage.data.database.dao.ComposablePageDao;
import com.renmero.mobile.android.feature.composablepage.data.database.mapper.ComposablePageEntityMapper;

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
public final class ComposablePageLocalDataSourceImpl_Factory implements Factory<ComposablePageLocalDataSourceImpl> {
  // get() dereferences this provider and mapperProvider directly, so both must be set before the
  // first call.
  public Provider<ComposablePageDao> daoProvider;

  public Provider<ComposablePageEntityMapper> mapperProvider;

  @Override
  public ComposablePageLocalDataSourceImpl get() {
    // Both providers are asked on every call, so whether the DAO and mapper are shared across
    // results depends on those providers.
    return newInstance(daoProvider.get(), mapperProvider.get());
  }

  // Takes the dependencies directly, so callers that already hold a DAO and mapper can build the
  // data source without providers.
  public static ComposablePageLocalDataSourceImpl newInstance(ComposablePageDao dao,
      ComposablePageEntityMapper mapper) {
    return new ComposablePageLocalDataSourceImpl(dao, mapper);
  }
}
