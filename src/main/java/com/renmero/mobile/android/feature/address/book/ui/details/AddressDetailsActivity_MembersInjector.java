/*
 * Fills the viewModelFactory field of an AddressDetailsActivity. The constructor keeps one
 * provider, and each injectMembers call asks it for a factory and passes that factory to the
 * static setter, which writes the field directly.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddressDetailsActivity_MembersInjector implements MembersInjector<AddressDetailsActivity> {
  private final Provider<AddressDetailsViewModel.Factory> viewModelFactoryProvider;

  public AddressDetailsActivity_MembersInjector(
      Provider<AddressDetailsViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AddressDetailsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Takes the factory as an argument, so a caller that already has one can set the field without
   * going through a provider.
   */
  public static void injectViewModelFactory(AddressDetailsActivity instance,
      AddressDetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
