/*
 * Dagger members injector that fills the buildConfigProvider field of a ConfigLoadErrorActivity
 * with a value read from its provider.
 */
package com.renmero.mobile.android.lib.config.ui;

import com.renmero.mobile.android.core.BuildConfigProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConfigLoadErrorActivity_MembersInjector implements MembersInjector<ConfigLoadErrorActivity> {
  /**
   * Must be set before injectMembers runs, otherwise get() is called on null and throws.
   */
  public Provider<BuildConfigProvider> buildConfigProviderProvider;

  public ConfigLoadErrorActivity_MembersInjector() {
  }

  @Override
  public void injectMembers(ConfigLoadErrorActivity instance) {
    injectBuildConfigProvider(instance, buildConfigProviderProvider.get());
  }

  public static void injectBuildConfigProvider(ConfigLoadErrorActivity instance,
      BuildConfigProvider buildConfigProvider) {
    // Writes the field directly, so the field cannot be private in ConfigLoadErrorActivity.
    instance.buildConfigProvider = buildConfigProvider;
  }
}
