package com.renmero.mobile.android.feature.config.di;

import android.content.res.Resources;

import com.renmero.mobile.android.feature.config.data.local.LocalConfigLoader;

import kotlinx.serialization.json.c;

public abstract class LocalConfigModule_ProvideLocalConfigFactory implements dagger.internal.f {

  public static LocalConfigLoader provideLocalConfig(Resources resources,
      c decoder) {
    // Goes through the interface constant, which holds LocalConfigProvider.INSTANCE.
    return (LocalConfigLoader) dagger.internal.e
        .c(LocalConfigModule.provider.provideLocalConfig(resources, decoder));
  }
}
