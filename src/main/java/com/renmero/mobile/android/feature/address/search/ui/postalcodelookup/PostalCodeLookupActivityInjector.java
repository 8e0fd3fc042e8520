/*
 * Hilt entry point in the activity component, through which PostalCodeLookupActivity's fields are
 * injected.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PostalCodeLookupActivityInjector {
  void inject(PostalCodeLookupActivity activity);
}
