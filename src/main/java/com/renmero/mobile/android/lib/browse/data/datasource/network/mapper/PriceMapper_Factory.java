/*
 * Builds PriceMapper objects around an IsFeatureEnabledUseCase read from useCaseProvider inside
 * get().
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceMapper_Factory implements Factory<PriceMapper> {
  public Provider<IsFeatureEnabledUseCase> useCaseProvider;

  @Override
  public PriceMapper get() {
    // useCaseProvider must be assigned before this runs; each call fetches the use case anew and
    // constructs a separate PriceMapper, keeping nothing between calls.
    return newInstance(useCaseProvider.get());
  }

  public static PriceMapper newInstance(IsFeatureEnabledUseCase useCase) {
    return new PriceMapper(useCase);
  }
}
