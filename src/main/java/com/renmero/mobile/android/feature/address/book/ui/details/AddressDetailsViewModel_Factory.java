/*
 * Builds an AddressDetailsViewModel for a DeliveryAddress supplied by the caller. The other six
 * dependencies come from the public provider fields. get(address) pulls one value from each
 * provider and hands everything, in constructor order, to newInstance, which runs the constructor.
 * Every provider field must be assigned before get is called, because get dereferences all six.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.address.analytics.AddressPageEventReporter;
import com.renmero.mobile.android.feature.address.book.domain.usecase.DeleteAddressUseCase;
import com.renmero.mobile.android.feature.address.book.domain.usecase.EditAddressUseCase;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressDetailsViewModel_Factory {
  /**
   * Each provider is read on every get call and nothing is cached here, so every view model
   * receives whatever instance its provider returns at that moment.
   */
  public Provider<AppSchedulers> schedulersProvider;

  public Provider<EditAddressUseCase> editAddressUseCaseProvider;

  public Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider;

  public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<AddressPageEventReporter> addressPageEventReporterProvider;

  /**
   * The address is the only per-call input; two calls with different addresses share nothing
   * except what the providers themselves return.
   */
  public AddressDetailsViewModel get(DeliveryAddress address) {
    return newInstance(address, schedulersProvider.get(), editAddressUseCaseProvider.get(), deleteAddressUseCaseProvider.get(), pageViewEventReporterHelperProvider.get(), isFeatureEnabledUseCaseProvider.get(), addressPageEventReporterProvider.get());
  }

  /**
   * Takes every dependency explicitly, so a view model can be built with no providers at all. The
   * arguments are passed straight through in the same order.
   */
  public static AddressDetailsViewModel newInstance(DeliveryAddress address,
      AppSchedulers schedulers, EditAddressUseCase editAddressUseCase,
      DeleteAddressUseCase deleteAddressUseCase,
      PageViewEventReporterHelper pageViewEventReporterHelper,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      AddressPageEventReporter addressPageEventReporter) {
    return new AddressDetailsViewModel(address, schedulers, editAddressUseCase, deleteAddressUseCase, pageViewEventReporterHelper, isFeatureEnabledUseCase, addressPageEventReporter);
  }
}
