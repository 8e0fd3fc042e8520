/*
 * Creates GetRecentOrdersUseCase instances for Dagger, each holding the PlacedOrderRepository
 * drawn from repositoryProvider; get() delegates to newInstance(), which does nothing but call the
 * constructor.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.lib.order.domain.repository.PlacedOrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRecentOrdersUseCase_Factory implements Factory<GetRecentOrdersUseCase> {
  // Set before get() is called, since get() reads it unchecked.
  public Provider<PlacedOrderRepository> repositoryProvider;

  @Override
  public GetRecentOrdersUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentOrdersUseCase newInstance(PlacedOrderRepository repository) {
    return new GetRecentOrdersUseCase(repository);
  }
}
