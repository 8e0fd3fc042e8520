package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup;

public interface PostalCodeLookupFragmentInjector {
  /**
   * Target type for the cast in Hilt_PostalCodeLookupFragment.inject.
   */
  void inject(PostalCodeLookupFragment fragment);
}
