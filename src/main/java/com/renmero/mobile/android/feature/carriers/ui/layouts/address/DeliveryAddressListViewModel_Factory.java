/*
 * Creates DeliveryAddressListViewModel instances without runtime arguments. get takes one value
 * from each of the config, page-view reporter and address-flow use case providers, and newInstance
 * hands them to the constructor in that order. Every call builds a new view model, and all three
 * provider fields must be set first.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

import com.renmero.mobile.android.lib.address.domain.GetAddressFlowUseCase;
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter;
import com.renmero.mobile.android.lib.config.model.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryAddressListViewModel_Factory implements Factory<DeliveryAddressListViewModel> {
  public Provider<Config> configProvider;

  public Provider<DeliverySelectorPageViewReporter> reporterProvider;

  public Provider<GetAddressFlowUseCase> getAddressFlowUseCaseProvider;

  @Override
  public DeliveryAddressListViewModel get() {
    return newInstance(configProvider.get(), reporterProvider.get(), getAddressFlowUseCaseProvider.get());
  }

  public static DeliveryAddressListViewModel newInstance(Config config,
      DeliverySelectorPageViewReporter reporter, GetAddressFlowUseCase getAddressFlowUseCase) {
    return new DeliveryAddressListViewModel(config, reporter, getAddressFlowUseCase);
  }
}
