package com.renmero.mobile.android.feature.address.search.ui;

public interface AutocompleteSearchActivityInjector {
  /**
   * Target type for the cast in HiltAutocompleteSearchActivity.inject.
   */
  void inject(AutocompleteSearchActivity activity);
}
