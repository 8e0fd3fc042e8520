/*
 * Supplies the search history database. get() takes a Context from the held provider and the
 * static method passes it to DatabaseModule, throwing NullPointerException on a null result, so
 * callers never see null.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import com.renmero.mobile.android.feature.search.entry.model.database.SearchHistoryDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DatabaseModule_ProvideSearchHistoryDatabaseFactory implements Factory<SearchHistoryDatabase> {
  /**
   * The Context is requested per get(); the database is not kept here, so repeated calls reach
   * DatabaseModule repeatedly.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSearchHistoryDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryDatabase get() {
    return provideSearchHistoryDatabase(contextProvider.get());
  }

  public static SearchHistoryDatabase provideSearchHistoryDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSearchHistoryDatabase(context));
  }
}
