/*
 * Hilt entry point in the fragment component, through which PostalCodeLookupFragment's fields are
 * injected.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PostalCodeLookupFragmentInjector {
  void inject(PostalCodeLookupFragment fragment);
}
