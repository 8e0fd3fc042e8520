/*
 * Static setters that write dependencies straight into an AutocompleteSearchActivity's fields,
 * with no checks and in any order.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

public abstract class AutocompleteSearchActivityFieldInjector {
  public static void injectSearchState(AutocompleteSearchActivity instance,
                                       SearchResultsAdapter searchState) {
    // The SearchResultsAdapter is stored in the field named navigator.
    instance.navigator = searchState;
  }

  public static void injectFeatureFlags(AutocompleteSearchActivity instance,
                                        IsFeatureEnabledUseCase featureFlags) {
    instance.featureFlagChecker = featureFlags;
  }
}
