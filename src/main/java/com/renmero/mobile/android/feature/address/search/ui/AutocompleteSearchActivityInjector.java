/*
 * Hilt entry point in the activity component, through which AutocompleteSearchActivity's fields
 * are injected.
 */
package com.renmero.mobile.android.feature.address.search.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AutocompleteSearchActivityInjector {
  void inject(AutocompleteSearchActivity activity);
}
