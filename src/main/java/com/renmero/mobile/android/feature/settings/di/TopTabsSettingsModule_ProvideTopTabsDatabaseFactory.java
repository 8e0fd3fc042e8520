/*
 * Supplies the TopTabsDatabase binding from a Context: get resolves the context provider and hands
 * the result to the static provideTopTabsDatabase, which delegates to
 * TopTabsSettingsModule.INSTANCE.
 */
package com.renmero.mobile.android.feature.settings.di;

import android.content.Context;
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class TopTabsSettingsModule_ProvideTopTabsDatabaseFactory implements Factory<TopTabsDatabase> {
  private final Provider<Context> contextProvider;

  public TopTabsSettingsModule_ProvideTopTabsDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TopTabsDatabase get() {
    // This class keeps no instance, so each get calls the module method again with a fresh lookup
    // of the context.
    return provideTopTabsDatabase(contextProvider.get());
  }

  public static TopTabsDatabase provideTopTabsDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(TopTabsSettingsModule.INSTANCE.provideTopTabsDatabase(context));
  }
}
