/*
 * Supplies WebAnalyticsDatabase by handing a Context from the held provider to DatabaseModule,
 * where Room builds it. The static method throws NullPointerException if the build yields null.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import com.renmero.mobile.android.service.analytics.database.WebAnalyticsDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DatabaseModule_ProvideWebAnalyticsDatabaseFactory implements Factory<WebAnalyticsDatabase> {
  /**
   * Asked on each get(); a second get() on this object would run Room's builder again, as no
   * result is stored here.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideWebAnalyticsDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebAnalyticsDatabase get() {
    return provideWebAnalyticsDatabase(contextProvider.get());
  }

  public static WebAnalyticsDatabase provideWebAnalyticsDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWebAnalyticsDatabase(context));
  }
}
