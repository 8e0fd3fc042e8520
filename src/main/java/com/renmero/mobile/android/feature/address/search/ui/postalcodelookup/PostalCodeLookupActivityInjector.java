package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup;

public interface PostalCodeLookupActivityInjector {
  /**
   * Target type for the cast in HiltPostalCodeLookupActivity.inject.
   */
  void inject(PostalCodeLookupActivity activity);
}
