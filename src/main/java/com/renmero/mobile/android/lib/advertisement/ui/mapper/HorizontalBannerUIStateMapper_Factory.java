/*
 * Builds HorizontalBannerUIStateMapper objects for dependency injection: get() pulls a kotlin
 * Random and a HorizontalBannersMapper from the two provider fields and passes them, in that
 * order, to newInstance, which calls the constructor.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.random.Random;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HorizontalBannerUIStateMapper_Factory implements Factory<HorizontalBannerUIStateMapper> {
  public Provider<Random> randomProvider;

  public Provider<HorizontalBannersMapper> mapperProvider;

  @Override
  public HorizontalBannerUIStateMapper get() {
    // Both providers must be assigned before this runs, and each call asks them again and makes a
    // new mapper.
    return newInstance(randomProvider.get(), mapperProvider.get());
  }

  public static HorizontalBannerUIStateMapper newInstance(Random random,
      HorizontalBannersMapper mapper) {
    return new HorizontalBannerUIStateMapper(random, mapper);
  }
}
