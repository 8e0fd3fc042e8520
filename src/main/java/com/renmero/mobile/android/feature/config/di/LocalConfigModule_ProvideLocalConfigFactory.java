/*
 * Static entry point that builds the local config loader through LocalConfigModule's shared
 * provider instance, passing resources and decoder straight through and rejecting a null result.
 */
package com.renmero.mobile.android.feature.config.di;

import android.content.res.Resources;

import com.renmero.mobile.android.feature.config.data.local.LocalConfigLoader;

import kotlinx.serialization.json.Json;

public abstract class LocalConfigModule_ProvideLocalConfigFactory implements dagger.internal.Provider {

  public static LocalConfigLoader provideLocalConfig(Resources resources,
      Json decoder) {
    return dagger.internal.Preconditions
        .checkNotNullFromProvides(LocalConfigModule.provider.provideLocalConfig(resources, decoder));
  }
}
