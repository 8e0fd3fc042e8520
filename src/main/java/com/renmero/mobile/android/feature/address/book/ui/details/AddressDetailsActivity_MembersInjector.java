package com.renmero.mobile.android.feature.address.book.ui.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddressDetailsActivity_MembersInjector implements MembersInjector<AddressDetailsActivity> {
  /**
   * Assigns the field directly, so viewModelFactory must stay visible from this package and
   * non-final.
   */
  public static void injectViewModelFactory(AddressDetailsActivity instance,
      AddressDetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
