/*
 * Creates GetOrderConfirmationPageConfigurationUseCase objects, each given a
 * ComposablePageRepository taken from repositoryProvider at the moment get() runs. newInstance
 * builds the use case straight from a repository the caller already has, so the provider is needed
 * only on the get() path.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.domain;

import com.renmero.mobile.android.lib.composablepage.domain.repository.ComposablePageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOrderConfirmationPageConfigurationUseCase_Factory implements Factory<GetOrderConfirmationPageConfigurationUseCase> {
  /**
   * Has to be set before the first get(), because get() calls it with no null check and fetches a
   * repository on every call.
   */
  public Provider<ComposablePageRepository> repositoryProvider;

  @Override
  public GetOrderConfirmationPageConfigurationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetOrderConfirmationPageConfigurationUseCase newInstance(
      ComposablePageRepository repository) {
    return new GetOrderConfirmationPageConfigurationUseCase(repository);
  }
}
