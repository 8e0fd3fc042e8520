/*
 * Hilt entry point in the fragment component, through which AddAddressUkBackupFragment's fields
 * are injected.
 */
package com.renmero.mobile.android.feature.address.search.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddAddressUkBackupFragmentInjector {
  void inject(AddAddressUkBackupFragment fragment);
}
