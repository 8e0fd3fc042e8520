/*
 * Supplies EventDao from a WebAnalyticsDatabase. get() fetches the database from its provider,
 * passes it to DatabaseModule's eventDao call through the static method, and that method throws
 * NullPointerException if the DAO comes back null.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.service.analytics.database.WebAnalyticsDatabase;
import com.renmero.mobile.android.service.analytics.database.dao.EventDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DatabaseModule_ProvideEventDaoFactory implements Factory<EventDao> {
  /**
   * Each get() asks this provider for the database, so the DAO is taken from whichever database
   * instance the provider returns, which under DatabaseModule's scope is the shared one.
   */
  private final Provider<WebAnalyticsDatabase> webAnalyticsDatabaseProvider;

  public DatabaseModule_ProvideEventDaoFactory(Provider<WebAnalyticsDatabase> webAnalyticsDatabaseProvider) {
    this.webAnalyticsDatabaseProvider = webAnalyticsDatabaseProvider;
  }

  @Override
  public EventDao get() {
    return provideEventDao(webAnalyticsDatabaseProvider.get());
  }

  public static EventDao provideEventDao(WebAnalyticsDatabase webAnalyticsDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEventDao(webAnalyticsDatabase));
  }
}
