/*
 * Creates an AddressListViewModel with no per-call input. get() pulls one value from each of the
 * six public provider fields and passes them, in constructor order, to newInstance. Because the
 * class implements Factory<AddressListViewModel>, it can stand anywhere a provider of the view
 * model is expected. All six fields must be assigned before get runs.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.address.analytics.AddressPageEventReporter;
import com.renmero.mobile.android.feature.address.book.domain.usecase.GetDeliveryAddressesUseCase;
import com.renmero.mobile.android.lib.address.domain.GetAddressFlowUseCase;
import com.renmero.mobile.android.lib.config.model.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  public Provider<AppSchedulers> schedulersProvider;

  public Provider<Config> configProvider;

  public Provider<GetDeliveryAddressesUseCase> getDeliveryAddressesUseCaseProvider;

  public Provider<AddressPageEventReporter> addressPageEventReporterProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<GetAddressFlowUseCase> getAddressFlowUseCaseProvider;

  /**
   * A new view model is built on each call; this factory keeps no instance of its own.
   */
  @Override
  public AddressListViewModel get() {
    return newInstance(schedulersProvider.get(), configProvider.get(), getDeliveryAddressesUseCaseProvider.get(), addressPageEventReporterProvider.get(), isFeatureEnabledUseCaseProvider.get(), getAddressFlowUseCaseProvider.get());
  }

  /**
   * Lets callers build the view model directly from concrete dependencies, skipping the providers.
   */
  public static AddressListViewModel newInstance(AppSchedulers schedulers, Config config,
      GetDeliveryAddressesUseCase getDeliveryAddressesUseCase,
      AddressPageEventReporter addressPageEventReporter,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      GetAddressFlowUseCase getAddressFlowUseCase) {
    return new AddressListViewModel(schedulers, config, getDeliveryAddressesUseCase, addressPageEventReporter, isFeatureEnabledUseCase, getAddressFlowUseCase);
  }
}
