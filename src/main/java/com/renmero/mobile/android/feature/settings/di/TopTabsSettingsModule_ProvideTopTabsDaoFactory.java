/*
 * Supplies the TopTabsDao binding: get pulls a TopTabsDatabase from the injected provider and
 * passes it to the static provideTopTabsDao, which delegates to TopTabsSettingsModule.INSTANCE.
 */
package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsDatabase;
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class TopTabsSettingsModule_ProvideTopTabsDaoFactory implements Factory<TopTabsDao> {
  private final Provider<TopTabsDatabase> topTabsDatabaseProvider;

  public TopTabsSettingsModule_ProvideTopTabsDaoFactory(Provider<TopTabsDatabase> topTabsDatabaseProvider) {
    this.topTabsDatabaseProvider = topTabsDatabaseProvider;
  }

  @Override
  public TopTabsDao get() {
    return provideTopTabsDao(topTabsDatabaseProvider.get());
  }

  public static TopTabsDao provideTopTabsDao(TopTabsDatabase topTabsDatabase) {
    // checkNotNullFromProvides turns a null DAO from the module into a failure here, at injection,
    // instead of later where the DAO is used.
    return Preconditions.checkNotNullFromProvides(TopTabsSettingsModule.INSTANCE.provideTopTabsDao(topTabsDatabase));
  }
}
