/*
 * Produces the ComposablePageDao by asking the database module's shared INSTANCE for it, given a
 * ComposablePageDatabase from databaseProvider. get() fetches the database and forwards to the
 * static provideComposablePageDao.
 */
package com.renmero.mobile.android.feature.composablepage.di;

import com.renmero.mobile.android.feature.composablepage.data.database.ComposablePageDatabase;
import com.renmero.mobile.android.feature.composablepage.data.database.dao.ComposablePageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ComposablePageDatabaseModule_ProvideComposablePageDaoFactory implements Factory<ComposablePageDao> {
  // Read on every get(), so it must be set before the first call.
  public Provider<ComposablePageDatabase> databaseProvider;

  @Override
  public ComposablePageDao get() {
    return provideComposablePageDao(databaseProvider.get());
  }

  public static ComposablePageDao provideComposablePageDao(ComposablePageDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DAO from here.
    return Preconditions.checkNotNullFromProvides(ComposablePageDatabaseModule.INSTANCE.provideComposablePageDao(database));
  }
}
