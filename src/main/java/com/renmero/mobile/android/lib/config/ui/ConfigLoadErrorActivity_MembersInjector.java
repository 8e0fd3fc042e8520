package com.renmero.mobile.android.lib.config.ui;

import com.renmero.mobile.android.core.BuildConfigProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConfigLoadErrorActivity_MembersInjector implements MembersInjector<ConfigLoadErrorActivity> {
  public ConfigLoadErrorActivity_MembersInjector() {
  }

  /**
   * Writes the field directly with no null check, so the field must stay visible to this package.
   * A null provider is stored as is.
   */
  public static void injectBuildConfigProvider(ConfigLoadErrorActivity instance,
      BuildConfigProvider buildConfigProvider) {
    instance.buildConfigProvider = buildConfigProvider;
  }
}
