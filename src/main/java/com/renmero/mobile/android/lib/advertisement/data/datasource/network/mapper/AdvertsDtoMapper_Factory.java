/*
 * Supplies AdvertsDtoMapper through Dagger's Factory contract: get() reads one value from each of
 * the four provider fields and hands them to newInstance, which forwards them to the constructor.
 * No instance is cached, so every get() builds a new mapper and asks each provider again.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper;

import com.google.gson.Gson;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertsDtoMapper_Factory implements Factory<AdvertsDtoMapper> {
  public Provider<Gson> gsonProvider;

  public Provider<ProductsAdBannerDtoMapper> productsAdBannerDtoMapperProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<ResponsiveAdBannerDtoMapper> responsiveAdBannerDtoMapperProvider;

  @Override
  public AdvertsDtoMapper get() {
    // Arguments go in the constructor's order (Gson, products mapper, feature-flag use case,
    // responsive mapper); the two mapper types differ, so a swap would not compile.
    return newInstance(gsonProvider.get(), productsAdBannerDtoMapperProvider.get(), isFeatureEnabledUseCaseProvider.get(), responsiveAdBannerDtoMapperProvider.get());
  }

  public static AdvertsDtoMapper newInstance(Gson gson,
      ProductsAdBannerDtoMapper productsAdBannerDtoMapper,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      ResponsiveAdBannerDtoMapper responsiveAdBannerDtoMapper) {
    return new AdvertsDtoMapper(gson, productsAdBannerDtoMapper, isFeatureEnabledUseCase, responsiveAdBannerDtoMapper);
  }
}
